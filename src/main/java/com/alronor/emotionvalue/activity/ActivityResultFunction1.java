/*
 * Bridges one-argument result callbacks to chat image and message handlers or to the
 * product-detail certification handler. It passes along the activity and an extra argument
 * captured when the function was created. The mode decides both the handler and how the captured
 * argument and incoming result are cast.
 */
package com.alronor.emotionvalue.activity;

import com.alronor.emotionvalue.base.BaseActivity;

import kotlin.jvm.functions.Function1;

public final class ActivityResultFunction1 implements Function1 {
    public final int mode;
    public final BaseActivity activity;
    public final Object argument;

    public ActivityResultFunction1(BaseActivity baseActivity, Object argument, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        int mode = this.mode;
        Object argument = this.argument;
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                return ChatActivity.onImageUploaded((ChatActivity) baseActivity, (String) argument, (String) result);
            case 1:
                return ChatActivity.onImageSendError((ChatActivity) baseActivity, (String) argument, (String) result);
            case 2:
                return ChatActivity.onSendMessageError((ChatActivity) baseActivity, (String) argument, (String) result);
            // Unlike modes 0 to 2, the captured argument here is a Function1 and the result is a
            // Boolean, not a String.
            default:
                return ProductDetailActivity.onCertificationResult((ProductDetailActivity) baseActivity, (Function1) argument, (Boolean) result);
        }
    }
}
