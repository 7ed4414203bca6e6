/*
 * A ConstraintLayout that can take one touch event away from its children on request. A caller
 * sets the flag with setInterceptTouch, and the next onInterceptTouchEvent returns true and clears
 * it. After that, interception falls back to the ConstraintLayout behaviour.
 */
package com.alronor.emotionvalue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class CustomConstraintLayout extends ConstraintLayout {

    private boolean isInterceptTouch;

    public CustomConstraintLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(isInterceptTouch){
            // Clearing the flag makes the steal one-shot; without this, every later event would be
            // taken from the children too.
            isInterceptTouch=false;
            return true;
        }else{
            return super.onInterceptTouchEvent(event);
        }
    }

    public void setInterceptTouch(boolean interceptTouch) {
        isInterceptTouch = interceptTouch;
    }

    public CustomConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
