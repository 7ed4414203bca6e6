/*
 * Shows an SMS code as six bordered digit boxes, with a transparent, cursorless numeric EditText
 * of the same height laid over them. Taps and the keyboard go to the hidden field, and the boxes
 * mirror its text. Every edit, including clearCode, runs through afterTextChanged into
 * onCodeChanged. onCodeChanged redraws all six boxes from the whole current string and then
 * notifies the listener: onInput first, then onComplete when the string is full.
 */
package com.alronor.emotionvalue.view.sms_code_input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alronor.emotionvalue.utils.DensityUtils;

/**
 * 短信验证码输入框：一排 6 个格子显示已输入的数字，覆盖其上的透明输入框接收键盘输入。
 * 每次输入变化回调 onInput，输满 6 位回调 onComplete。
 */
public class VerificationCodeInputView extends FrameLayout {

    private static final int CODE_LENGTH = 6;

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }

    /**
     * Box i shows character i of the hidden field's text.
     */
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The box row and the EditText both use this one 44dp height, so the overlay covers the
        // boxes exactly.
        int boxSize = DensityUtils.dip2px(context, 44);
        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(DensityUtils.dip2px(context, 6));
            border.setStroke(DensityUtils.dip2px(context, 1), Color.GRAY);
            box.setBackground(border);
            // A zero width with weight 1 splits the row evenly among the six boxes, after each
            // box's 4dp side margins.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, boxSize, 1f);
            lp.setMargins(DensityUtils.dip2px(context, 4), 0, DensityUtils.dip2px(context, 4), 0);
            boxRow.addView(box, lp);
            boxes[i] = box;
        }
        // The row is added before the EditText. The FrameLayout therefore draws the EditText on
        // top and offers touches to it first.
        addView(boxRow, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length cap keeps the text at 6 characters or fewer, so charAt in onCodeChanged never
        // goes past the last box.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setBackground(null);
        // With transparent text, no background and no cursor, only the boxes underneath are
        // visible.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize));
    }

    public void setOnInputListener(OnInputListener listener) {
        this.onInputListener = listener;
    }

    public void clearCode() {
        // The watcher fires for this change too. It blanks every box and calls onInput, but not
        // onComplete.
        editText.setText("");
    }

    /**
     * 获取焦点并弹出软键盘
     */
    public void focusAndShowKeyboard() {
        editText.requestFocus();
        // getSystemService can return null, so the keyboard request is skipped in that case while
        // focus is still taken.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void onCodeChanged(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Example: the text "123" fills boxes 0 to 2 with 1, 2 and 3 and empties boxes 3 to 5.
            // Deleted digits therefore vanish from the trailing boxes.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        // The boxes are refreshed even when no listener is set.
        if (onInputListener == null) {
            return;
        }
        onInputListener.onInput();
        // onComplete fires on every change that leaves exactly 6 characters, not only the first
        // one.
        if (code.length() == CODE_LENGTH) {
            onInputListener.onComplete(code);
        }
    }
}
