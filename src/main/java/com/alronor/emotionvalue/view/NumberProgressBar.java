/*
 * Draws a horizontal bar whose filled part ends where the percentage label starts, followed by the
 * grey remainder. setProgress clamps the value and requests only a redraw. onMeasure makes the
 * height fit the taller of the bar and the text. onDraw computes every position from the current
 * width, leaving out the label and the two gaps around it from the track.
 */
package com.alronor.emotionvalue.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alronor.emotionvalue.utils.DensityUtils;

/**
 * 带百分比数字的水平进度条：已完成部分、数字、未完成部分依次绘制在一行
 */
public class NumberProgressBar extends View {

    private static final int REACHED_COLOR = 0xFF3498DB;
    private static final int UNREACHED_COLOR = 0xFFCCCCCC;

    /**
     * Fixed at 100, so progress is a percentage and the label shows it directly.
     */
    private final int max = 100;
    private int progress = 0;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = DensityUtils.dip2px(context, 2);
        textOffset = DensityUtils.dip2px(context, 3);
        reachedPaint.setColor(REACHED_COLOR);
        unreachedPaint.setColor(UNREACHED_COLOR);
        textPaint.setColor(REACHED_COLOR);
        textPaint.setTextSize(DensityUtils.dip2px(context, 10));
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 超出 0..100 的值按边界处理
     */
    public void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0; a redraw is enough, since the measured
        // height does not depend on progress.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text height is descent minus ascent, since ascent is negative; padding is added on top,
        // while the width takes what the parent offers.
        int desiredHeight = (int) (Math.max(barHeight, textPaint.descent() - textPaint.ascent()))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // Example: width 300 px, no padding, a 30 px label and 6 px gaps give a 258 px track; at
        // 50% the fill ends at 129, the label runs from 135 to 165 and the grey part from 171 to
        // 300.
        float barWidth = right - left - textWidth - textOffset * 2;
        float reachedEnd = left + barWidth * progress / max;
        // At 0% the fill has no width, so it is skipped.
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        }
        float textStart = reachedEnd + textOffset;
        // Subtracting half of descent plus ascent centres the text vertically on the bar.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textOffset;
        // At 100% the label and its second gap end exactly at right, so the grey part starts at
        // right and is skipped.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint);
        }
    }
}
