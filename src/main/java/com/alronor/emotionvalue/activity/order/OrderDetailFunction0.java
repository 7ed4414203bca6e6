package com.alronor.emotionvalue.activity.order;

import kotlin.jvm.functions.Function0;

/**
 * Five no-argument actions of OrderDetailActivity sit behind one type. Ids 0 to 3 map one to one,
 * and any other id runs onFinishPage.
 */
public final class OrderDetailFunction0 implements Function0 {
    public final int caseId;
    public final OrderDetailActivity activity;

    public OrderDetailFunction0(OrderDetailActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (caseId) {
            case 0:
                return OrderDetailActivity.onConfirmReceipt(activity);
            case 1:
                return OrderDetailActivity.onSignOrPayPageOpened(activity);
            case 2:
                return OrderDetailActivity.onPayCountdownFinished(activity);
            case 3:
                return OrderDetailActivity.onPayOrder(activity);
            default:
                return OrderDetailActivity.onFinishPage(activity);
        }
    }
}
