/*
 * Draws text with a colored outline. The text is painted eight times in the stroke color with
 * small shifts, then once in the normal color on top. onDraw changes the shared text paint's
 * style, width and color before each parent draw. It resets them before the last pass, because the
 * parent reads the same paint.
 */
package com.alronor.emotionvalue.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 描边文本视图
 *
 * 继承 AppCompatTextView，通过自定义绘制实现文字描边效果。
 * 先绘制描边色文字作为背景，再绘制填充色文字作为前景，
 * 产生文字外圈带彩色描边的视觉效果。
 *
 * 使用方式：在布局 XML 中与 AppCompatTextView 无差别替换即可。
 *
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** 描边宽度（px） */
    private var strokeWidth: Float = 4f

    /** 描边颜色（ARGB 格式） */
    private var strokeColor: Int = Color.parseColor("#4DDBF2")

    override fun onDraw(canvas: Canvas) {
        // The current color is saved first, because setTextColor below overwrites it for the
        // outline passes.
        val textColor = currentTextColor

        // 使用 FILL_AND_STROKE 模式，同时绘制描边和填充
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = strokeWidth
        setTextColor(strokeColor)

        // 在上下左右及四个对角偏移位置绘制描边，实现均匀描边效果
        val offsets = listOf(
            Pair(0f, strokeWidth / 2),
            Pair(strokeWidth / 2, 0f),
            Pair(0f, -strokeWidth / 2),
            Pair(-strokeWidth / 2, 0f),
            Pair(strokeWidth / 2, strokeWidth / 2),
            Pair(-strokeWidth / 2, -strokeWidth / 2),
            Pair(strokeWidth / 2, -strokeWidth / 2),
            Pair(-strokeWidth / 2, strokeWidth / 2)
        )

        // Each pass shifts by half the stroke width in one of eight directions; a width of 4
        // shifts by 2 px. save/restore keeps the shifts from adding up across passes.
        for (offset in offsets) {
            canvas.save()
            canvas.translate(offset.first, offset.second)
            super.onDraw(canvas)
            canvas.restore()
        }

        // 恢复原始绘制状态，绘制填充色文字
        paint.style = Paint.Style.FILL
        // Resetting the style and width makes the final pass fill glyphs at normal thickness, so
        // the outline shows only at the edges.
        paint.strokeWidth = 0f
        setTextColor(textColor)

        // This pass is drawn last, so the fill color covers the inner part of every outline pass.
        super.onDraw(canvas)
    }
}
