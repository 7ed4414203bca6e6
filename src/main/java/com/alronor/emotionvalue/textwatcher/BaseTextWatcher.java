/*
 * On each text change, shows or hides an optional clear icon and swaps a button's background
 * between enabled and disabled drawables according to checkValidation. Validation checks a list of
 * EditTexts in all-or-any mode, or falls back to the current EditText when the list is empty.
 * Subclasses must call setCurrentEditText, because onTextChanged does nothing while it is null.
 */
package com.alronor.emotionvalue.textwatcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本监听基类
 * 支持按需设置校验 EditText
 */
public abstract class BaseTextWatcher implements TextWatcher {

    private static final String TAG = "BaseTextWatcher";

    protected Button mButton;
    protected ImageView mClearButton;
    protected EditText mTargetEditText;
    /**
     * Besides gating onTextChanged, this field is what validation checks when the list is empty.
     */
    protected EditText mCurrentEditText;

    // 校验相关的 EditText 列表
    protected List<EditText> mValidationEditTexts;

    // 按钮样式资源ID
    protected int mEnabledBackgroundRes;
    protected int mDisabledBackgroundRes;

    // 校验模式：true=全部填写，false=任意一个填写即可
    protected boolean mRequireAllFields = true;

    /**
     * 构造方法
     * @param button 按钮控件
     */
    public BaseTextWatcher(Button button) {
        this.mButton = button;
        this.mValidationEditTexts = new ArrayList<>();
        // Defaults are installed here, so a subclass calling setButtonResources afterwards
        // replaces them.
        initDefaultResources();
    }

    /**
     * 构造方法
     * @param button 按钮控件
     * @param clearButton 清除按钮
     * @param targetEditText 目标输入框
     */
    public BaseTextWatcher(Button button, ImageView clearButton, EditText targetEditText) {
        // Delegates to the button-only constructor so the list and default drawables exist. The
        // list stays empty, so validation uses the current EditText.
        this(button);
        this.mClearButton = clearButton;
        this.mTargetEditText = targetEditText;
    }

    /**
     * 构造方法
     * @param button 按钮控件
     * @param validationEditTexts 要校验的 EditText 列表
     */
    public BaseTextWatcher(Button button, EditText... validationEditTexts) {
        this(button);
        // Adds entries as given, without the null and duplicate checks of addValidationEditText.
        // checkValidation copes with null entries. Passing no fields leaves the list empty.
        for (EditText editText : validationEditTexts) {
            this.mValidationEditTexts.add(editText);
        }
    }

    /**
     * 初始化默认资源
     */
    public void initDefaultResources() {
        this.mEnabledBackgroundRes = R.drawable.register_yes_shape;
        this.mDisabledBackgroundRes = R.drawable.register_no_shape;
    }

    /**
     * 设置按钮样式资源
     * @param enabledRes 启用状态背景资源ID
     * @param disabledRes 禁用状态背景资源ID
     */
    public void setButtonResources(int enabledRes, int disabledRes) {
        this.mEnabledBackgroundRes = enabledRes;
        this.mDisabledBackgroundRes = disabledRes;
    }

    /**
     * 设置校验模式
     * @param requireAll true=所有字段都要填写，false=任意一个字段填写即可
     */
    public void setRequireAllFields(boolean requireAll) {
        this.mRequireAllFields = requireAll;
    }

    /**
     * 添加需要校验的 EditText
     * @param editText 要校验的输入框
     */
    public void addValidationEditText(EditText editText) {
        // Skips null and already-listed fields, so each field counts only once in validation.
        if (editText != null && !mValidationEditTexts.contains(editText)) {
            mValidationEditTexts.add(editText);
        }
    }

    /**
     * 移除需要校验的 EditText
     * @param editText 要移除的输入框
     */
    public void removeValidationEditText(EditText editText) {
        // A field not in the list leaves it unchanged.
        mValidationEditTexts.remove(editText);
    }

    /**
     * 设置当前EditText
     * @param editText 当前输入框
     */
    public void setCurrentEditText(EditText editText) {
        this.mCurrentEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 默认不处理
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without a current EditText, neither the clear icon nor the button updates, and the
        // warning repeats on every change. Otherwise the icon follows s, the text of the field
        // that fired the change.
        if (mCurrentEditText == null) {
            MyLogUtils.w(TAG, "Current EditText is null");
            return;
        }

        // 更新清除按钮显示状态
        updateClearButtonVisibility(s.length() > 0);

        // 更新按钮状态
        updateButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 默认不处理
    }

    /**
     * 更新清除按钮显示状态
     * @param show 是否显示
     */
    public void updateClearButtonVisibility(boolean show) {
        if (mClearButton != null) {
            mClearButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 更新按钮状态
     */
    public void updateButtonState() {
        if (mButton == null) {
            MyLogUtils.w(TAG, "Button is null");
            return;
        }

        // Only the background drawable changes, and the button's enabled flag is never touched
        // here.
        boolean shouldEnable = checkValidation();
        int backgroundRes = shouldEnable ? mEnabledBackgroundRes : mDisabledBackgroundRes;

        // A failure to set the drawable is logged rather than thrown, so text entry keeps working.
        try {
            mButton.setBackgroundResource(backgroundRes);
            MyLogUtils.d(TAG, "Button state updated: " + (shouldEnable ? "enabled" : "disabled"));
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error updating button background", e);
        }
    }

    /**
     * 校验逻辑 - 基于设置的 EditText 列表进行校验
     * 子类可以重写此方法实现自定义校验逻辑
     * @return 校验结果
     */
    public boolean checkValidation() {
        // 如果没有设置校验的 EditText，使用当前 EditText 进行校验
        if (mValidationEditTexts.isEmpty()) {
            // Whitespace-only text such as three spaces trims to "" and counts as unfilled.
            if (mCurrentEditText != null) {
                String text = mCurrentEditText.getText().toString().trim();
                return !TextUtils.isEmpty(text);
            }
            return false;
        }

        // For example, with fields holding "abc", "  " and "x": all-mode fails at the second
        // field, while any-mode returns true at the first.
        if (mRequireAllFields) {
            // 所有字段都需要填写
            for (EditText editText : mValidationEditTexts) {
                // A null entry fails all-mode, but any-mode skips it.
                if (editText == null) return false;
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return false;
                }
            }
            return true;
        } else {
            // 任意一个字段填写即可
            for (EditText editText : mValidationEditTexts) {
                if (editText != null) {
                    String text = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * 手动触发校验 - 供外部调用时重新校验
     */
    public void triggerValidation() {
        updateButtonState();
    }

    /**
     * 获取按钮当前状态 - 供其他逻辑使用
     * @return true=可点击，false=不可点击
     */
    public boolean isButtonEnabled() {
        // Recomputes from the current text instead of reading the button, so the result is correct
        // even before updateButtonState has run.
        return checkValidation();
    }

    /**
     * 清理资源
     */
    public void cleanup() {
        // After this, onTextChanged returns early and updateButtonState only logs. The list is
        // emptied but can still be used.
        mButton = null;
        mClearButton = null;
        mTargetEditText = null;
        mCurrentEditText = null;
        if (mValidationEditTexts != null) {
            mValidationEditTexts.clear();
        }
        MyLogUtils.d(TAG, "BaseTextWatcher cleaned up");
    }
}
