/*
 * Maps eleven one-argument callbacks of OrderDetailActivity onto a single Function1 type. The
 * caseId picks the handler and with it the expected value type: an OrderDetailResponse, a
 * BaseResponse, a Throwable, a SignableOrder, a List, or a String for the remaining six. invoke
 * returns the handler's own result.
 */
package com.alronor.emotionvalue.activity.order;

import com.alronor.emotionvalue.base.BaseResponse;
import com.alronor.emotionvalue.bean.order.OrderDetailResponse;
import com.alronor.emotionvalue.bean.order.SignableOrder;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OrderDetailFunction1 implements Function1 {
    public final int caseId;
    public final OrderDetailActivity activity;

    public OrderDetailFunction1(OrderDetailActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Casts are checked only when invoke runs; for example, id 6 given a String throws
        // ClassCastException, while a null value passes any cast and reaches the handler.
        switch (caseId) {
            case 0:
                return OrderDetailActivity.onOrderDetailLoaded(activity, (OrderDetailResponse) value);
            case 1:
                return OrderDetailActivity.onErrorMessage(activity, (String) value);
            case 2:
                return OrderDetailActivity.onCancelSuccess(activity, (String) value);
            case 3:
                return OrderDetailActivity.onPaymentUrl(activity, (String) value);
            case 4:
                return OrderDetailActivity.onWishlistSuccess(activity, (String) value);
            case 5:
                return OrderDetailActivity.onCancelReasonSelected(activity, (String) value);
            case 6:
                return OrderDetailActivity.onBaseResponse(activity, (BaseResponse) value);
            case 7:
                return OrderDetailActivity.onRequestError(activity, (Throwable) value);
            case 8:
                return OrderDetailActivity.onSignableOrderLoaded(activity, (SignableOrder) value);
            case 9:
                return OrderDetailActivity.onListLoaded(activity, (List) value);
            // Any id above 9 or below 0 reaches onFaceAuthRequired.
            default:
                return OrderDetailActivity.onFaceAuthRequired(activity, (String) value);
        }
    }
}
