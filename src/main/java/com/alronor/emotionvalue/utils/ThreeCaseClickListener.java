/*
 * Click listener whose kind picks a BindPhoneUtil handler: 0 closes the dialog, 1 cancels it, and
 * any other value sends a code.
 */
package com.alronor.emotionvalue.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

// 根据 kind 分派到对应的点击处理方法
public final class ThreeCaseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kinds 0 and 1 expect two Function0 objects in first and second, while the send-code case
     * expects an EditText and then a TextView; the wrong pairing fails with ClassCastException on
     * click.
     */
    public ThreeCaseClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                BindPhoneUtil.onCloseDialogClick((Function0) first, (Function0) second, view);
                break;
            case 1:BindPhoneUtil.onCancelDialogClick((Function0) first, (Function0) second, view);
                break;
            default:BindPhoneUtil.onSendCodeClick((EditText) first, (TextView) second, view);
        }
    }
}
