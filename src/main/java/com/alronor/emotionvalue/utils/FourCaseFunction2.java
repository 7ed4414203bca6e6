/*
 * Kotlin two-argument function that routes invoke to one of four result handlers by kind, passing
 * the three captured objects first and the two call arguments after them. Kind 0 handles a
 * phone-bind login result, 1 a home message marked read, 2 a loaded face-verify status, and any
 * other value a received coupon list. Each branch casts the stored objects to the types its
 * handler expects, so a mismatched kind and payload fails with ClassCastException when invoke
 * runs.
 */
package com.alronor.emotionvalue.utils;

import android.view.View;
import android.view.ViewGroup;

import com.alronor.emotionvalue.bean.coupon.CouponListByPayStaResponse;
import com.alronor.emotionvalue.bean.login.LoginResponse;
import com.alronor.emotionvalue.bean.order.PayMoney;
import com.alronor.emotionvalue.bean.order.SignableOrder;
import com.alronor.emotionvalue.viewmodel.HomeMallViewModel;
import com.alronor.emotionvalue.viewmodel.ProductOrderConfirmViewModel;
import com.alronor.emotionvalue.viewmodel.SignFeeCouponViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// 根据 kind 分派到对应的处理方法
public final class FourCaseFunction2 implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The constructor takes kind in third place, between second and third, so callers must follow
     * this order rather than the field order.
     */
    public FourCaseFunction2(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // In every branch arg2 is cast to String; arg1 is passed uncast only for kind 1.
        switch (kind) {
            case 0:
                return BindPhoneUtil.onBindLoginSuccess((View) first, (ViewGroup) second,
                        (Function0) third, (LoginResponse) arg1, (String) arg2);
            case 1:
                return HomeMallViewModel.onHomeMessageMarkedRead((HomeMallViewModel) first,
                        (String) second, (Function1) third, arg1, (String) arg2);
            case 2:
                return ProductOrderConfirmViewModel.onFaceVerifyStatusLoaded(
                        (ProductOrderConfirmViewModel) first, (String) second, (String) third, (Boolean) arg1,
                        (String) arg2);
            default:
                return SignFeeCouponViewModel.onCouponListReceived((SignFeeCouponViewModel) first,
                        (PayMoney) second, (SignableOrder) third, (CouponListByPayStaResponse) arg1,
                        (String) arg2);
        }
    }
}
