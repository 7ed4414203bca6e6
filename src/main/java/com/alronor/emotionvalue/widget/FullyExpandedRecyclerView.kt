/*
 * Makes a RecyclerView report the full height of all its items, so an outer scroll container does
 * the scrolling.
 */
package com.alronor.emotionvalue.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 高度完全展开的 RecyclerView：测量出全部条目的高度，用于嵌套在 ScrollView 中
 */
class FullyExpandedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // Turning off nested scrolling hands flings to the outer scroll container.
        isNestedScrollingEnabled = false
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Int.MAX_VALUE shr 2 fits in MeasureSpec's size bits, and AT_MOST lets the layout manager
        // take whatever height its items need.
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, expandSpec)
    }
}
