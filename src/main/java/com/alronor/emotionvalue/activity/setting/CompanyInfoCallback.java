/*
 * Wraps CompanyInfoActivity's toast handler and its loaded-data handler as a Kotlin one-argument
 * function for use as a result callback.
 */
package com.alronor.emotionvalue.activity.setting;

import com.alronor.emotionvalue.bean.settings.CompanyInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompanyInfoCallback implements Function1 {
    public final int kind;
    public final CompanyInfoActivity activity;

    public CompanyInfoCallback(CompanyInfoActivity companyInfoActivity, int i) {
        this.kind = i;
        this.activity = companyInfoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to String for the toast. Every other kind casts it to
        // CompanyInfo and throws ClassCastException on any other type.
        switch (this.kind) {
            case 0:
                this.activity.onToastMessage((String) obj);
                return Unit.INSTANCE;
            default:
                this.activity.onCompanyInfoLoaded((CompanyInfo) obj);
                return Unit.INSTANCE;
        }
    }
}
