/*
 * A LinearLayout with the same one-shot interception as the constraint variant. setInterceptTouch
 * arms it, and the next onInterceptTouchEvent returns true and disarms it. Later events go through
 * LinearLayout's normal logic.
 */
package com.alronor.emotionvalue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {

    private boolean isInterceptTouch;

    public CustomLinearLayout(Context context) {
        super(context);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(isInterceptTouch){
            // Resetting here means each setInterceptTouch(true) steals at most one event.
            isInterceptTouch=false;
            return true;
        }else{
            return super.onInterceptTouchEvent(event);
        }

    }
    public void setInterceptTouch(boolean interceptTouch) {
        isInterceptTouch = interceptTouch;
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
