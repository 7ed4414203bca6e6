/*
 * Watches an auth-code field. With the two-argument constructor, that field is both the only
 * validation entry and the current EditText, so the button background tracks whether it holds
 * non-blank text.
 */
package com.alronor.emotionvalue.textwatcher;

import android.widget.Button;
import android.widget.EditText;

public class AuthCodeTextWatcher extends BaseTextWatcher {

    /**
     * 构造方法
     *
     * @param button 按钮
     */
    public AuthCodeTextWatcher(Button button) {
        // With only a button, no current EditText is set, so onTextChanged logs and returns until
        // setCurrentEditText is called.
        super(button);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 调用父类处理基本文本变化
        super.onTextChanged(s, start, before, count);
    }

    public AuthCodeTextWatcher(Button button, EditText editText) {
        super(button, editText);
        // 设置当前EditText
        setCurrentEditText(editText);
    }
}
