/*
 * Two-argument Kotlin function that unboxes its first argument to a boolean, casts the second to
 * String, and passes both after the stored state to one of two handlers. The constructor fixes the
 * route: the sign-order constructor sets kind 0 for
 * SignContractHelper.paySignFeeWithFaceCheckCallback, and the view-model constructor sets kind 1
 * for ProductOrderConfirmViewModel.onFaceAuthStatusLoaded.
 */
package com.alronor.emotionvalue.helper;

import com.alronor.emotionvalue.bean.order.SignableOrder;
import com.alronor.emotionvalue.network.RequestMethod;
import com.alronor.emotionvalue.viewmodel.ProductOrderConfirmViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductOrderFunction2 implements Function2 {
    // 决定invoke时调用哪个目标方法
    public final int kind;
    /**
     * first, second and third hold different types per kind, so invoke casts them to match the
     * constructor that set kind.
     */
    public final Object first;
    public final String text;
    public final RequestMethod requestMethod;
    public final Object second;
    public final Object third;

    public ProductOrderFunction2(ProductOrderConfirmViewModel first, RequestMethod requestMethod, String text, String second, String third) {
        this.kind = 1;
        this.first = first;
        this.text = text;
        this.requestMethod = requestMethod;
        this.second = second;
        this.third = third;
    }

    public ProductOrderFunction2(Function1 first, SignableOrder third, String text, RequestMethod requestMethod, Function1 second) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.text = text;
        this.requestMethod = requestMethod;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // A null first argument throws NullPointerException when unboxed.
                return SignContractHelper.paySignFeeWithFaceCheckCallback((Function1) this.first, (SignableOrder) this.third, this.text, this.requestMethod, (Function1) this.second, ((Boolean) obj).booleanValue(), (String) obj2);
            default:
                return ProductOrderConfirmViewModel.onFaceAuthStatusLoaded((ProductOrderConfirmViewModel) this.first, this.text, this.requestMethod, (String) this.second, (String) this.third, ((Boolean) obj).booleanValue(), (String) obj2);
        }
    }
}
