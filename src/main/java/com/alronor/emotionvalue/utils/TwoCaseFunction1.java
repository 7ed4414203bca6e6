/*
 * Kotlin one-argument function with two routes chosen by kind: 0 confirms an agreement from a
 * CheckBox, a Function0 and the popup passed to invoke, and any other value forwards a
 * certification result string to two Function1 callbacks.
 */
package com.alronor.emotionvalue.utils;

import android.widget.CheckBox;

import com.lxj.xpopup.core.BasePopupView;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// 根据 kind 分派到对应的处理方法
public final class TwoCaseFunction1 implements Function1 {
    public final int kind;
    public final Object first;
    /**
     * Stored as the general kotlin Function so either route can use it; each branch casts it to
     * Function0 or to Function1.
     */
    public final Function second;

    public TwoCaseFunction1(Object first, Function second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Function second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:return AgreementDialogUtil.confirmAgreement((CheckBox) first, (Function0) second,
                    (BasePopupView) arg);
            default:
                return CertificationHelper.onCertificationResult((Function1) first, (Function1) second, (String) arg);
        }
    }
}
