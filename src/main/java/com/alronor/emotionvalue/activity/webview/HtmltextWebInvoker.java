/*
 * Wraps one of two static handlers of HtmltextWebActivity as a Kotlin one-argument function,
 * picked by the integer given at construction.
 */
package com.alronor.emotionvalue.activity.webview;

import com.alronor.emotionvalue.bean.agreement.BusinessContractResponse;

import kotlin.jvm.functions.Function1;

public final class HtmltextWebInvoker implements Function1 {
    public final int b;
    public final HtmltextWebActivity c;

    public HtmltextWebInvoker(HtmltextWebActivity htmltextWebActivity, int i) {
        this.b = i;
        this.c = htmltextWebActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.b;
        HtmltextWebActivity htmltextWebActivity = this.c;
        // Code 0 treats the argument as a String message, and any other code treats it as a
        // BusinessContractResponse, so an argument of the wrong type throws ClassCastException at
        // the cast.
        switch (i) {
            case 0:
                return HtmltextWebActivity.showToastAndStopRefresh(htmltextWebActivity, (String) obj);
            default:
                return HtmltextWebActivity.showContractContent(htmltextWebActivity, (BusinessContractResponse) obj);
        }
    }
}
