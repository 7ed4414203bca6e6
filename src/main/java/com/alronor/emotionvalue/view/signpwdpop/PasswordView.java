/*
 * Content view of the signing password popup. Both constructors only pass through to
 * RelativeLayout, so measuring, layout and touch handling all come from the parent class.
 */
package com.alronor.emotionvalue.view.signpwdpop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 签约密码输入弹窗的内容视图（pop_enter_password 中的 pwd_view）
 */
public class PasswordView extends RelativeLayout {

    public PasswordView(Context context) {
        super(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 弹窗内容区域自己消费点击，点到内容时不关闭弹窗 */
    public static void onPopupClick(View view) {
    }
}
