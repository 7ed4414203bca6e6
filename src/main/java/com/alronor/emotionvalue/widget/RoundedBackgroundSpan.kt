/*
 * Replaces a run of text with the same text drawn on a rounded rectangle, styled as a label.
 * getSize reserves the text width plus horizontal padding on both sides, and draw sizes the
 * background from the same width. The two calculations must therefore change together. Vertical
 * padding only enlarges the painted rectangle, not the line height.
 */
package com.alronor.emotionvalue.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * 圆角背景 Span
 *
 * 用于在 SpannableStringBuilder 中替换文本范围，绘制带圆角背景的标签样式。
 *
 * @param backgroundColor 背景色（ARGB 格式）
 * @param textColor 文字颜色（ARGB 格式）
 * @param cornerRadius 圆角半径（px）
 * @param paddingHorizontal 水平内边距（px）
 * @param paddingVertical 垂直内边距（px）
 *
 */
class RoundedBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val cornerRadius: Float,
    private val paddingHorizontal: Float,
    private val paddingVertical: Float
) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textWidth = paint.measureText(text, start, end)

        // The height spans the font's ascent (negative) to its descent around baseline y, widened
        // by paddingVertical above and below.
        val rect = RectF(
            x,
            y + paint.fontMetrics.ascent - paddingVertical,
            x + textWidth + paddingHorizontal * 2,
            y + paint.fontMetrics.descent + paddingVertical
        )

        // The paint is shared with the surrounding text, so its color is restored once both draws
        // finish.
        val originalColor = paint.color

        // 绘制圆角背景
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // 绘制文字
        paint.color = textColor
        // The text starts paddingHorizontal to the right of x, which centers it horizontally in
        // the rectangle.
        canvas.drawText(text!!, start, end, x + paddingHorizontal, y.toFloat(), paint)

        paint.color = originalColor
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // For example, text 40.5 px wide with padding 8 takes 56 px, because toInt drops the
        // fraction.
        return (paint.measureText(text, start, end) + paddingHorizontal * 2).toInt()
    }
}
