/*
 * Watches the account-cancellation verification code field, which is the only validation entry and
 * the current EditText. The button switches between two theme-coloured 5dp drawables in place of
 * the base defaults.
 */
package com.alronor.emotionvalue.textwatcher;

import android.widget.Button;
import android.widget.EditText;

import com.alronor.emotionvalue.R;

public class CancelAccountVerificationCodeTextWatcher extends BaseTextWatcher {


    public CancelAccountVerificationCodeTextWatcher(Button button, EditText validateCode) {
        super(button, validateCode);
        // 设置要校验的 EditText
        setCurrentEditText(validateCode);
        // 设置按钮样式
        setButtonResources(R.drawable.shape_theme_color_5dp, R.drawable.shape_theme_color_5dp_dark);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 调用父类处理基本文本变化
        super.onTextChanged(s, start, before, count);
    }
}
