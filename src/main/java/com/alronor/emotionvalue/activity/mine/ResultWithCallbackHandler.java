/*
 * Delivers a two-argument Kotlin callback, a result and a String, to one of three static handlers
 * on the voucher detail screen. The id fixed at construction picks the handler, and invoke returns
 * the handler's result. Each branch casts the second argument to String before the call.
 */
package com.alronor.emotionvalue.activity.mine;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ResultWithCallbackHandler implements Function2 {
    // Selects which target method this instance dispatches to
    public final int id;
    public final VoucherDetailActivity activity;

    public ResultWithCallbackHandler(VoucherDetailActivity voucherDetailActivity, int i) {
        this.id = i;
        this.activity = voucherDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        VoucherDetailActivity voucherDetailActivity = this.activity;
        // Ids 0 and 1 cast the result to List for the detail and the card list. Any other id is
        // the card claim, which receives the result uncast.
        switch (i) {
            case 0:
                return VoucherDetailActivity.onLoadDetailSuccess(voucherDetailActivity, (List) obj, (String) obj2);
            case 1:
                return VoucherDetailActivity.onLoadCardListSuccess(voucherDetailActivity, (List) obj, (String) obj2);
            default:
                return VoucherDetailActivity.onClaimCardSuccess(voucherDetailActivity, obj, (String) obj2);
        }
    }
}
