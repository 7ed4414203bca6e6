/*
 * A TextView whose gravity follows its current line count. Two gravities are read from styled
 * attributes in the constructor, or changed later through the setters. Before each draw, onDraw
 * applies the multi-line gravity when the text spans more than one line and the single-line one
 * otherwise.
 */
package com.alronor.emotionvalue.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alronor.emotionvalue.R;

@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {

    private int mMultiLineGravity;
    private int mSingleLineGravity;

    public int getMultiLineGravity() {
        return mMultiLineGravity;
    }

    public int getSingleLineGravity() {
        return mSingleLineGravity;
    }

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // Either attribute missing from the XML or style defaults to Gravity.START.
        mSingleLineGravity = a.getInt(R.styleable.CustomTextView_ctvSingLineGravity, Gravity.START);
        mMultiLineGravity = a.getInt(R.styleable.CustomTextView_ctvMultiLineGravity, Gravity.START);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A count of 0, as before layout, or of 1 takes the single-line gravity.
        int lineCount = this.getLineCount();
        if (lineCount > 1) {
            setGravity(mMultiLineGravity);
        } else {
            setGravity(mSingleLineGravity);
        }
        // Gravity is set before the parent class draws, so this frame already uses the chosen
        // gravity.
        super.onDraw(canvas);
    }

    /**
     * The setters only store the value; it takes effect at the next onDraw.
     */
    public void setMultiLineGravity(int multiLineGravity) {
        mMultiLineGravity = multiLineGravity;
    }

    public void setSingleLineGravity(int singleLineGravity) {
        mSingleLineGravity = singleLineGravity;
    }
}
