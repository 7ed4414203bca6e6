package com.alronor.emotionvalue.activity.order;

import com.alronor.emotionvalue.bean.order.OrderDetailResponse;

import kotlin.jvm.functions.Function0;

/**
 * No-argument action bound at construction to one OrderDetailResponse. caseId 0 runs
 * onSignOrder and any other id runs onOnlineServiceClick, both with that same
 * response.
 */
public final class OrderDetailResponseFunction0 implements Function0 {
    public final int caseId;
    public final OrderDetailActivity activity;
    public final OrderDetailResponse response;

    public OrderDetailResponseFunction0(OrderDetailActivity activity, OrderDetailResponse response, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.response = response;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (caseId) {
            case 0:
                return OrderDetailActivity.onSignOrder(activity, response);
            default:
                return OrderDetailActivity.onOnlineServiceClick(activity, response);
        }
    }
}
