/*
 * Shows the platform clear icon as the right compound drawable while the field has focus and text,
 * and clears the text when a touch ends over the icon. Focus changes and text changes both call
 * updateClearIcon. Clearing the text fires the text watcher, which hides the icon again.
 */
package com.alronor.emotionvalue.view.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 右侧带清除按钮的输入框：获得焦点且有内容时显示清除按钮，点击清空内容
 */
public class EditTextRightClear extends AppCompatEditText {

    private Drawable clearDrawable;

    public EditTextRightClear(Context context) {
        this(context, null);
    }

    public EditTextRightClear(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextRightClear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // Bounds must be set because setCompoundDrawables draws with a drawable's current
            // bounds; the icon is made 1.2 times the text size.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        // Setting another focus listener later replaces this one, and the icon would then stop
        // following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; drawables in the left, top and bottom slots are kept.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            setText("");
            // Returning true consumes this release, so the base class does not handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
