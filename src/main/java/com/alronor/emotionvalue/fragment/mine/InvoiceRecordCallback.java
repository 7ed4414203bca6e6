/*
 * Forwards either new page data or loading-state changes to InvoiceRecordFragment, chosen by a
 * type code.
 */
package com.alronor.emotionvalue.fragment.mine;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvoiceRecordCallback implements Function1 {
    /**
     * 0 expects a List, and any other value expects a Boolean.
     */
    public final int type;
    public final InvoiceRecordFragment fragment;

    public InvoiceRecordCallback(InvoiceRecordFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                this.fragment.handleNewPageData((List) obj);
                // The fragment method returns nothing, so Unit.INSTANCE is returned to satisfy the
                // Function1 contract.
                return Unit.INSTANCE;
            default:
                this.fragment.handleLoadingChanged((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
