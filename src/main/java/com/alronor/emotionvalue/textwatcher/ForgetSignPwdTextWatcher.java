/*
 * Watches the phone field on the forgot-password screen. The clear icon shows while the changed
 * text is non-empty. Since no validation list is given, the button follows whether the phone field
 * has non-blank text.
 */
package com.alronor.emotionvalue.textwatcher;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public class ForgetSignPwdTextWatcher extends BaseTextWatcher {


    public ForgetSignPwdTextWatcher( ImageView buttonPhoneClean,Button button, EditText phoneNumber) {
        // The clear icon comes first in this constructor but third in the superclass call.
        super(button, buttonPhoneClean, phoneNumber);
        // 设置要校验的 EditText
        setCurrentEditText(phoneNumber);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 调用父类处理基本文本变化
        super.onTextChanged(s, start, before, count);
    }
}
