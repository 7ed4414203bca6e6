/*
 * Turns two-argument result callbacks into calls on product-detail, chat and order-confirm
 * activities. Each call combines two values captured at construction with the result and message
 * supplied at call time. The mode chooses the handler and also fixes what first and second must
 * hold, since their roles differ between branches.
 */
package com.alronor.emotionvalue.activity;

import com.alronor.emotionvalue.bean.chat.ChatMessage;
import com.alronor.emotionvalue.bean.pending.ShopCreditResponse;
import com.alronor.emotionvalue.bean.settings.BuyoutSendStatus;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActivityFunction2Dispatcher implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;

    public ActivityFunction2Dispatcher(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object result, Object message) {
        int mode = this.mode;
        Object second = this.second;
        Object first = this.first;
        // The captured pair is not in a uniform order: mode 0 stores the payload first and the
        // activity second, mode 1 stores the activity first, and modes 2 and 3 store a callback
        // first. Only mode 1 passes result through uncast, and every branch casts message to
        // String.
        switch (mode) {
            case 0:
                return ProductDetailActivity.onActiveStoreLoaded((ProductDetailActivity.OrderConfirmPayload) first, (ProductDetailActivity) second, (List) result, (String) message);
            case 1:
                return ChatActivity.onProductLinkChecked((ChatActivity) first, (ChatMessage) second, result, (String) message);
            case 2:
                return ProductDetailActivity.onShopCreditLoaded((Function0) first, (String) second, (ShopCreditResponse) result, (String) message);
            case 3:
                return ProductDetailActivity.onBuyoutSwitchStatus((Function1) first, (ProductDetailActivity) second, (BuyoutSendStatus) result, (String) message);
            default:
                return ProductOrderConfirmActivity.applyAddressFromList((ProductOrderConfirmActivity) first, (String) second, (List) result, (String) message);
        }
    }
}
