/*
 * Reserves gaps between the items of a grid with spanCount columns and fills those gaps with a
 * solid color. getItemOffsets leaves space to the right of every item except the last in a row,
 * and below every item. onDraw paints rectangles into exactly those spaces. Both convert
 * dividerSize from dp to px the same way, so the reserved and painted widths agree. The column is
 * taken from the item index alone, so it matches the layout only when each item spans one column.
 */
package com.alronor.emotionvalue.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表分隔线装饰器
 *
 * 为 GridLayoutManager 的子项绘制水平和垂直方向的分隔线，
 * 在每行每列之间留出指定宽度的间距，实现网格列表的分隔效果。
 *
 * @param dividerSize 分隔线尺寸（dp 值），控制行间和列间的间距大小
 * @param dividerColor 分隔线颜色（ARGB 格式）
 * @param spanCount GridLayoutManager 的列数，用于计算每行最后一列不添加右侧offset
 *
 */
class GridDividerDecoration(
    private val dividerSize: Int = 12,
    private val dividerColor: Int = 0xFFFFFFFF.toInt(),
    private val spanCount: Int = 3
) : RecyclerView.ItemDecoration() {

    /** 分隔线画笔，填充模式绘制矩形 */
    private val paint = Paint().apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = parent.context.resources.displayMetrics.density
        // For example, 12 dp at density 3.0 gives 36 px. toInt truncates, so 5 dp at density 1.5
        // gives 7 px.
        val px = (dividerSize * density).toInt()

        // When the adapter position is NO_POSITION, the layout position stands in so the column
        // test still has an index.
        val position = parent.getChildAdapterPosition(view)
            .takeIf { it != RecyclerView.NO_POSITION } ?: parent.getChildLayoutPosition(view)

        // 每行最后一列不加右边距，避免出现不必要的间距
        if ((position + 1) % spanCount != 0) {
            // With spanCount 3, positions 2, 5 and 8 give (position + 1) % 3 == 0. They end their
            // rows and get no right gap.
            outRect.right = px
        }

        // 每项底部添加间距，形成行间分隔
        outRect.bottom = px
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val density = parent.context.resources.displayMetrics.density
        val px = (dividerSize * density).toInt()

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val position = parent.getChildAdapterPosition(child)
                .takeIf { it != RecyclerView.NO_POSITION } ?: parent.getChildLayoutPosition(child)

            // 绘制水平分隔线 → 每项底部
            val top = child.bottom + params.bottomMargin
            // The bottom strip spans the child's width and starts right below its bottom margin,
            // filling the gap reserved in getItemOffsets.
            canvas.drawRect(
                child.left.toFloat(),
                top.toFloat(),
                child.right.toFloat(),
                (top + px).toFloat(),
                paint
            )

            // 绘制垂直分隔线 → 每行最后一列的右侧不画，其余列画到右边距处
            if ((position + 1) % spanCount != 0) {
                // The vertical strip runs px past child.bottom, so it also fills the corner where
                // it meets the bottom strip.
                val left = child.right + params.rightMargin
                canvas.drawRect(
                    left.toFloat(),
                    child.top.toFloat(),
                    (left + px).toFloat(),
                    (child.bottom + px).toFloat(),
                    paint
                )
            }
        }
    }
}
