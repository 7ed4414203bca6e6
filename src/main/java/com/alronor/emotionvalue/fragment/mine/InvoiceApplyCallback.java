/*
 * Packs four InvoiceApplyFragment update handlers into a Kotlin Function1, one handler per
 * instance fixed by its type code, and casts the incoming value before forwarding it.
 */
package com.alronor.emotionvalue.fragment.mine;

import com.alronor.emotionvalue.bean.invoice.InvoiceHeader;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InvoiceApplyCallback implements Function1 {
    /**
     * 0 takes an InvoiceHeader, 1 a List of orders, 2 the refresh-finished Boolean, and any other
     * value the apply-result Boolean. Because the last two both take a Boolean, mixing up their
     * codes still casts cleanly but calls the other handler.
     */
    public final int type;
    public final InvoiceApplyFragment fragment;

    public InvoiceApplyCallback(InvoiceApplyFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return InvoiceApplyFragment.onHeaderSelected(this.fragment, (InvoiceHeader) obj);
            case 1:
                return InvoiceApplyFragment.onOrdersReceived(this.fragment, (List) obj);
            case 2:
                return InvoiceApplyFragment.onRefreshFinished(this.fragment, (Boolean) obj);
            default:
                return InvoiceApplyFragment.onApplyResult(this.fragment, (Boolean) obj);
        }
    }
}
