package com.alronor.emotionvalue.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 解决 ViewPager 与 SwipeRefreshLayout 滑动冲突的组件
 *
 * 当内部 ViewPager 发生水平滑动时，不拦截触摸事件，避免 SwipeRefreshLayout
 * 的下拉刷新手势被触发，只有垂直方向的滑动才会传递给 SwipeRefreshLayout 处理。
 *
 * 使用方式：将 ViewPager 或包含 ViewPager 的视图作为子 View，
 * 用本组件替换 SwipeRefreshLayout 即可。
 *
 */
open class ViewPagerSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    /** 是否已判定本次手势的滑动方向，避免重复决策 */
    private var isDecided = false

    /** 本次手势是否已判定为水平滑动 */
    private var isHorizontal = false

    /** 触摸事件开始时的 X 坐标 */
    private var startX = 0f

    /** 触摸事件开始时的 Y 坐标 */
    private var startY = 0f

    /** 判断是否为有效滑动的最小距离阈值 */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录触摸起始位置，重置判定状态
                startX = ev.x
                startY = ev.y
                // Each new gesture starts undecided.
                isDecided = false
                isHorizontal = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isDecided) {
                    // 计算水平和垂直方向的位移量
                    val dX = Math.abs(ev.x - startX)
                    val dY = Math.abs(ev.y - startY)
                    // 位移超过系统判定阈值后，据此判定滑动方向
                    if (dX > touchSlop || dY > touchSlop) {
                        isDecided = true
                        isHorizontal = dX > dY
                    }
                }
                // 水平方向滑动 → 认为是 ViewPager 切换页面，不拦截
                if (isDecided && isHorizontal) return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Cleared on up or cancel as well, so a gesture cut short does not carry its
                // decision over.
                isDecided = false
            }
        }
        // 垂直滑动或位移不足时，交由父类处理（正常触发下拉刷新）
        return super.onInterceptTouchEvent(ev)
    }
}
