package com.alronor.emotionvalue.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/**
 * 水平 Tab 栏导航组件
 *
 * 基于 RecyclerView 实现的水平方向 Tab 列表，通过 {@link #setViewPager(ViewPager?)}
 * 与 ViewPager 联动，在 ViewPager 切换页面时自动滚动 Tab 到中央位置，
 * 使当前选中的 Tab 保持在可视区域中心。
 *
 * 使用方式：
 * ```kotlin
 * tabLayoutRecyclerView.adapter = myAdapter
 * tabLayoutRecyclerView.setViewPager(viewPager)
 * ```
 *
 */
class TabLayoutRecyclerView : RecyclerView {

    /**
     * Delegates to the two-argument constructor so the horizontal layout manager is set here too.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 水平方向排列 Tab
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 水平方向排列 Tab
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * 绑定 ViewPager，实现 ViewPager 页面切换时 Tab 自动滚动
     *
     * 每次调用会先移除旧的监听器再添加新的，避免重复绑定。
     * 切换页面时，通过计算各 Tab 项的水平方向偏移量，
     * 将当前选中的 Tab 居中显示。
     *
     * @param viewPager 关联的 ViewPager 实例
     */
    fun setViewPager(viewPager: ViewPager?) {
        // A null ViewPager is ignored and nothing is bound.
        viewPager ?: return

        // Removing first means calling this again with the same ViewPager never adds the shared
        // listener twice.
        viewPager.removeOnPageChangeListener(onPageChangeListener)
        viewPager.addOnPageChangeListener(onPageChangeListener)
    }

    /**
     * ViewPager 页面滚动监听器
     *
     * 在页面滚动过程中实时调整 Tab 列表的滚动位置，使当前选中 Tab 始终居中。
     * 处理了以下情况：
     * - 选中 Tab 可见时，计算其中心点到 Tab 列表中心点的偏移量并滚动
     * - 选中 Tab 尚未可见时，通过 scrollToPositionWithOffset 快速滚动到居中位置
     */
    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // 计算 Tab 列表的可用宽度（去掉左右 padding）
            val contentWidth = width - paddingLeft - paddingRight
            // For example, a width of 1080 with no padding gives 540.
            val centerOffset = (contentWidth / 2f).toInt()

            // If the layout manager has been replaced by a non-linear one, the listener does
            // nothing.
            val layoutManagerAny = layoutManager as? LinearLayoutManager ?: return
            // This assumes tab index equals page index.
            val itemView = layoutManagerAny.findViewByPosition(position)

            if (itemView == null) {
                // 当前选中项尚未可见，直接滚动到居中偏移位置
                layoutManagerAny.scrollToPositionWithOffset(position, centerOffset)
                return
            }

            // 获取当前选中项的总宽度（含 margin）
            val itemParams = itemView.layoutParams as? ViewGroup.MarginLayoutParams
            // Margins count only when the params are MarginLayoutParams; otherwise 0 is added.
            val itemWidth = itemView.width +
                    (if (itemParams == null) 0 else itemParams.marginStart + itemParams.marginEnd)

            // 获取相邻下一项的宽度，用于计算从当前到下一项的渐变偏移
            val nextIndex = position + 1
            val nextItemView = layoutManagerAny.findViewByPosition(nextIndex)

            // 计算当前选中 Tab 宽度的一半（可视中心点对齐偏移）
            val itemCenterOffset = itemWidth / 2

            // 根据页面滚动百分比，计算从当前项到下一项的偏移渐变值
            val nextOffset = if (nextItemView == null) {
                // With no next tab on screen, or on the last tab, no width blending is done.
                0
            } else {
                val nextItemParams = nextItemView.layoutParams as? ViewGroup.MarginLayoutParams
                val nextItemWidth = nextItemView.width +
                        (if (nextItemParams == null) 0 else nextItemParams.marginStart + nextItemParams.marginEnd)
                // (下一项半宽 - 当前选中项半宽) * 滚动百分比
                val diff = nextItemWidth / 2 - itemCenterOffset
                (diff * positionOffset).toInt()
            }

            // 最终滚动偏移 = 居中偏移 - 当前项半宽 - 渐变偏移 - 选中项宽度 * 滚动百分比
            val finalOffset = centerOffset - itemCenterOffset - nextOffset - (itemWidth * positionOffset).toInt()
            layoutManagerAny.scrollToPositionWithOffset(position, finalOffset)
        }

        override fun onPageSelected(position: Int) {
            // 页面确定切换后不做额外处理，由 onPageScrolled 持续调整滚动位置
        }

        override fun onPageScrollStateChanged(state: Int) {
            // 滚动状态变化不影响 Tab 居中逻辑
        }
    }
}
