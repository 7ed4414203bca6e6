/*
 * Two-argument Kotlin function that hands one stored Function0 callback and both arguments to a
 * helper chosen by kind, returning that helper's result. The second argument is always cast to
 * String, while the first is cast to Boolean, passed on untyped, or cast to
 * CertificationStatusResponse.
 */
package com.alronor.emotionvalue.helper;

import com.alronor.emotionvalue.bean.certificate.CertificationStatusResponse;
import com.alronor.emotionvalue.utils.AlipayAuthUtil;
import com.alronor.emotionvalue.viewmodel.HomeMallViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CertificationFunction2 implements Function2 {
    // 决定invoke时调用哪个目标方法
    public final int kind;
    public final Function0 callback;

    public CertificationFunction2(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SignContractHelper.invokeOnCompleteIfSet(this.callback, (Boolean) obj, (String) obj2);
            case 1:
                return AlipayAuthUtil.onBindingSuccess(this.callback, obj, (String) obj2);
            // Kinds 2 and above all come here.
            default:
                return HomeMallViewModel.onCertificationStatusLoaded(this.callback, (CertificationStatusResponse) obj, (String) obj2);
        }
    }
}
