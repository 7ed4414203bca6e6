/*
 * Two-argument Kotlin function that passes the stored Context and Function0 callback, a sign
 * response and a String to one of two SignContractHelper sign-result handlers picked by kind,
 * returning that handler's result.
 */
package com.alronor.emotionvalue.helper;

import android.content.Context;

import com.alronor.emotionvalue.bean.order.KashenkouSignResponse;
import com.alronor.emotionvalue.bean.order.SignContractResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignResultFunction2 implements Function2 {
    // 决定invoke时调用哪个目标方法
    public final int kind;
    public final Context context;
    public final Function0 callback;

    public SignResultFunction2(Context context, int kind, Function0 callback) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SignContractHelper.handleSijikouSignResult(this.context, this.callback, (SignContractResponse) obj, (String) obj2);
            // Every kind other than 0 reads the first argument as a KashenkouSignResponse, so a
            // SignContractResponse here fails the cast.
            default:
                return SignContractHelper.handleKashenkouSignResult(this.context, this.callback, (KashenkouSignResponse) obj, (String) obj2);
        }
    }
}
