/*
 * One-argument Kotlin function that holds four untyped slots and, on invoke, casts them to the
 * types the handler chosen by kind expects, passing its String argument last. Kind 0 opens the
 * Alipay authorize dialog, kind 1 starts face-auth init for a signable order, and any other kind
 * retries face-auth init on the view model.
 */
package com.alronor.emotionvalue.helper;

import android.app.Activity;

import com.alronor.emotionvalue.bean.order.SignableOrder;
import com.alronor.emotionvalue.network.RequestMethod;
import com.alronor.emotionvalue.viewmodel.ProductOrderConfirmViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderActionFunction1 implements Function1 {
    // 决定invoke时调用哪个目标方法
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Slot types are not checked here; a mismatch with kind surfaces as a ClassCastException in
     * invoke.
     */
    public OrderActionFunction1(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind at 0; the Function1 goes into fourth and the trailing Function0 into third,
     * matching the casts in case 0.
     */
    public OrderActionFunction1(Activity first, Function0 second, Function1 fourth, Function0 third) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AlipayAuthHelper.openAuthorizeDialog((Activity) this.first, (Function0) this.second, (Function1) this.fourth, (Function0) this.third, (String) obj);
            case 1:
                return SignContractHelper.requestFaceAuthInit((String) this.first, (SignableOrder) this.second, (RequestMethod) this.third, (Function1) this.fourth, (String) obj);
            default:
                return ProductOrderConfirmViewModel.retryInitFaceAuth((ProductOrderConfirmViewModel) this.first, (RequestMethod) this.second, (String) this.third, (String) this.fourth, (String) obj);
        }
    }
}
