/*
 * Scroll view whose height can be capped by the max_scroll_view_max_height XML attribute, which
 * the two-argument constructor reads once; the one-argument constructor leaves the cap at 0,
 * meaning no cap.
 */
package com.alronor.emotionvalue.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.alronor.emotionvalue.R;

public class MaxScrollView extends ScrollView {

    private int maxHeight;

    public MaxScrollView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cap the height at maxHeight when one is set
        if (maxHeight > 0) {
            // The parent's height spec is replaced, so the view sizes to its content up to
            // maxHeight: with a 300px cap, 500px of content gives a 300px view that scrolls, while
            // 200px of content gives 200px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public MaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxScrollView);
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxScrollView_max_scroll_view_max_height, 0);
        a.recycle();
    }
}
