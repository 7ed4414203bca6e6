/*
 * Exposes seven OrderListFragment result handlers as one Kotlin Function2, each instance fixed to
 * one handler by its type code. The first argument is the payload and the second is cast to String
 * and passed through; invoke returns the handler's result.
 */
package com.alronor.emotionvalue.fragment.mine;

import com.alronor.emotionvalue.bean.order.CancelOrderResponse;
import com.alronor.emotionvalue.bean.order.PayOrderResponse;
import com.alronor.emotionvalue.bean.payment.PaySignInfo;

import kotlin.jvm.functions.Function2;

public final class OrderListBiCallback implements Function2 {
    /**
     * 0 takes a PaySignInfo, 1 a PayOrderResponse for the pay-order handler, 2 a
     * CancelOrderResponse, 3 a PayOrderResponse for the sign-pay handler, 4 an uncast payload for
     * the pay error and 5 a PayOrderResponse for the Alipay handler. Any other value takes a
     * Boolean for the order-flow handler. Codes 1, 3 and 5 share PayOrderResponse, so mixing them
     * up still casts cleanly.
     */
    public final int type;
    public final OrderListFragment fragment;

    public OrderListBiCallback(OrderListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return OrderListFragment.onSignInfoResult(this.fragment, (PaySignInfo) obj, (String) obj2);
            case 1:
                return OrderListFragment.handlePayOrderResult(this.fragment, (PayOrderResponse) obj, (String) obj2);
            case 2:
                return OrderListFragment.handleCancelOrderResult(this.fragment, (CancelOrderResponse) obj, (String) obj2);
            case 3:
                return OrderListFragment.handleSignPayResult(this.fragment, (PayOrderResponse) obj, (String) obj2);
            case 4:
                // Only this branch forwards the first argument without a cast, so a value of any
                // type reaches the handler.
                return OrderListFragment.onPayOrderError(this.fragment, obj, (String) obj2);
            case 5:
                return OrderListFragment.handleAliPayResult(this.fragment, (PayOrderResponse) obj, (String) obj2);
            default:
                return OrderListFragment.handleOrderFlowResult(this.fragment, (Boolean) obj, (String) obj2);
        }
    }
}
