/*
 * Makes an ImageView measure as a square whose side is the width the parent allows. It takes the
 * default width and then gives ImageView an exact spec of that width for both dimensions, so the
 * parent's height limit is ignored.
 */
package com.alronor.emotionvalue.view.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class SquareImageView extends ImageView {

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.getDefaultSize(0, widthMeasureSpec);
        int height = View.getDefaultSize(0, heightMeasureSpec);
        // This must come first because the next line reads getMeasuredWidth. getDefaultSize
        // returns 0 for an UNSPECIFIED spec, so a view with unbounded width measures 0 by 0.
        setMeasuredDimension(width, height);
        // 高度与宽度一致，保持正方形
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // For example, a width limit of 300 px and a height limit of 500 px both become EXACTLY
        // 300, so the view measures 300 by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context) {
        super(context);
    }

}
