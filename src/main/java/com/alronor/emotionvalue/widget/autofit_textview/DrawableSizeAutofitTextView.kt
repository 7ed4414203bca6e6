/*
 * Sets compound drawables with explicit bounds. The left drawable takes the rect stored by
 * setLeftRect, or its intrinsic size when none is stored; the other three always use their
 * intrinsic size.
 */
package com.alronor.emotionvalue.widget.autofit_textview

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

/**
 * 可指定左侧图标显示区域的 AutofitTextView：setLeftRect 设定左图的大小，
 * 之后 setDrawables 设置的左图按该区域绘制，其余图标按自身大小绘制。
 */
class DrawableSizeAutofitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AutofitTextView(context, attrs, defStyleAttr) {

    private var leftRect: Rect? = null

    /**
     * Applies only to later setDrawables calls; drawables already set keep their bounds.
     */
    fun setLeftRect(rect: Rect?) {
        leftRect = rect
    }

    fun setDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        // The stored Rect object itself becomes the left drawable's bounds.
        left?.bounds = leftRect ?: intrinsicBounds(left)
        top?.let { it.bounds = intrinsicBounds(it) }
        right?.let { it.bounds = intrinsicBounds(it) }
        bottom?.let { it.bounds = intrinsicBounds(it) }
        setCompoundDrawables(left, top, right, bottom)
    }

    private fun intrinsicBounds(drawable: Drawable?): Rect =
        Rect(0, 0, drawable?.intrinsicWidth ?: 0, drawable?.intrinsicHeight ?: 0)
}
