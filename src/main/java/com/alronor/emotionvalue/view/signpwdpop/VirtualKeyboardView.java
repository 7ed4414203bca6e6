/*
 * Keypad area of the signing password popup. It declares no fields or logic of its own, so both
 * constructors leave everything to RelativeLayout.
 */
package com.alronor.emotionvalue.view.signpwdpop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 签约密码弹窗中的数字键盘区域（layout_popup_bottom2 中的 virtualKeyboardView）
 */
public class VirtualKeyboardView extends RelativeLayout {

    public VirtualKeyboardView(Context context) {
        super(context);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
