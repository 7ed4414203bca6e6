/*
 * Item decoration for a RecyclerView grid. It reserves a divider-sized gap to the right of and
 * below each item, then paints those gaps in a fixed light colour after the items are drawn. Both
 * getItemOffsets and onDrawOver take the column from the adapter position modulo spanCount, which
 * is correct only when every item spans exactly one column. getDividerSize computes the divider
 * size once and caches it.
 */
package com.alronor.emotionvalue.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration(
    private val divider: Drawable,
    private val spanCount: Int // 列数
) : RecyclerView.ItemDecoration() {

    /**
     * A value of 0 means the size has not been computed yet. After the first call, the cached size
     * is kept even if the density changes.
     */
    private var dividerSize = 0
    private val paint = Paint()

    init {
        paint.color = 0xFFF5F4F9.toInt()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    private fun getDividerSize(parent: RecyclerView): Int {
        if (dividerSize == 0) {
            // At density 2.75 this gives 2px. At density 0.75 it truncates to 0 and is then raised
            // to 1px.
            dividerSize =
                (parent.context.resources.displayMetrics.density * 1).toInt() // 1dp 作为默认分割线尺寸
            dividerSize = dividerSize.coerceAtLeast(1) // 最小1px
        }
        return dividerSize
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val size = getDividerSize(parent)
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as items being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // LayoutManager 必须是 GridLayoutManager 才能正确计算 column
        // 我们通过构造函数传入 spanCount
        val column = position % spanCount

        // 默认只在右侧和底部添加分割线
        outRect.left = 0
        outRect.top = 0
        // With spanCount 3, positions 0 and 1 get a right gap and position 2 does not. Position 5
        // is column 2, so it gets none.
        outRect.right = if (column < spanCount - 1) size else 0 // 最后一列不需要右侧分割线
        outRect.bottom = size // 所有项目都需要底部分割线
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val size = getDividerSize(parent)

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue

            val column = position % spanCount

            // 绘制底部分割线
            var left = child.left.toFloat()
            // The bottom strip fills the offset reserved just below the child.
            var top = child.bottom.toFloat()
            var right = child.right.toFloat()
            var bottom = top + size
            c.drawRect(left, top, right, bottom, paint)

            // 绘制右侧分割线 (如果不是最后一列)
            if (column < spanCount - 1) {
                left = child.right.toFloat()
                top = child.top.toFloat()
                right = left + size
                // Extending the strip by size fills the corner square where the right gap meets
                // the bottom gap.
                bottom = child.bottom.toFloat() + size // 注意这里 bottom 要包含分割线高度
                c.drawRect(left, top, right, bottom, paint)
            }
        }
    }
}
