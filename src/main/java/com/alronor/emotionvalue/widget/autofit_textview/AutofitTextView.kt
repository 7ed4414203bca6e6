/*
 * Shrinks the text in 1px steps from the requested size until a single line of it fits the
 * available width or the 8sp floor is reached. setTextSize records the requested size as the
 * ceiling. Text changes and width changes both re-run refitText. refitText measures with a copy of
 * the paint, so the real size is changed only when the result differs.
 */
package com.alronor.emotionvalue.widget.autofit_textview

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * 文字自动缩小的 TextView：文字一行放不下时逐步减小字号（不小于 MIN_TEXT_SIZE_SP），
 * 放得下时恢复为设置的字号。
 */
open class AutofitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val MIN_TEXT_SIZE_SP = 8f
    }

    /** 设置的字号（px），自动缩小的上限 */
    private var maxTextSize: Float = textSize
    private val minTextSize: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, resources.displayMetrics)

    /** 父类构造过程中会回调 setTextSize/onTextChanged，此时本类字段尚未初始化 */
    private var initialized = true

    override fun setTextSize(unit: Int, size: Float) {
        maxTextSize = TypedValue.applyDimension(unit, size, resources.displayMetrics)
        // Calling super stores the size in px and avoids re-entering this override, which would
        // overwrite the ceiling with a shrunk size.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
        refitText()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        refitText()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) refitText()
    }

    protected fun refitText() {
        if (!initialized) return
        val available = width - compoundPaddingLeft - compoundPaddingRight
        val content = text?.toString()
        // Before the first layout the width is 0, so fitting waits for onSizeChanged.
        if (available <= 0 || content.isNullOrEmpty()) return
        val measurePaint = TextPaint(paint)
        var size = maxTextSize
        measurePaint.textSize = size
        // Example: a 48px ceiling that overflows tries 47, 46 and so on until the text fits. The
        // loop can step just below the floor, and coerceAtLeast pulls the size back up to it.
        while (size > minTextSize && measurePaint.measureText(content) > available) {
            size -= 1f
            measurePaint.textSize = size
        }
        // Skipping an unchanged size avoids an extra relayout.
        if (size != textSize) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.coerceAtLeast(minTextSize))
        }
    }
}
