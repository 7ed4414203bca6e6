/*
 * Enables the button background only when the old, new and confirm password fields all hold
 * non-blank text. It also manages its own clear icon for the old-password field.
 */
package com.alronor.emotionvalue.textwatcher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 修改密码页面输入监听器
 */
public class ModifyPasswordTextWatcher extends BaseTextWatcher {

    private EditText mOldPassword;
    private EditText mNewPassword;
    private EditText mConfirmPassword;
    private ImageView mClearOldPassword;

    public ModifyPasswordTextWatcher(
            Button button,
            EditText oldPassword,
            EditText newPassword,
            EditText confirmPassword,
            ImageView clearOldPassword) {
        // The icon is not passed to the superclass, so the base clear-button update does nothing
        // and visibility is handled in onTextChanged.
        super(button, oldPassword, newPassword, confirmPassword);

        this.mOldPassword = oldPassword;
        this.mNewPassword = newPassword;
        this.mConfirmPassword = confirmPassword;
        this.mClearOldPassword = clearOldPassword;

        // 设置要校验的 EditText
        setCurrentEditText(oldPassword);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs the base validation first, so the button reflects all three fields before the icon
        // is updated.
        super.onTextChanged(s, start, before, count);

        // 控制清除按钮显示/隐藏
        if (mClearOldPassword != null && mOldPassword != null) {
            // Reads the old-password field directly, because s is whatever text just changed and
            // may belong to another field. The icon therefore tracks only the old password.
            int length = mOldPassword.getText().length();
            mClearOldPassword.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
