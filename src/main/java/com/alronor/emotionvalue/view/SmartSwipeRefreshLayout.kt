package com.alronor.emotionvalue.view

import android.content.Context
import android.util.AttributeSet
import com.alronor.emotionvalue.widget.ViewPagerSwipeRefreshLayout

/**
 * 下拉刷新布局：水平滑动不触发下拉刷新（见 ViewPagerSwipeRefreshLayout）
 */
class SmartSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPagerSwipeRefreshLayout(context, attrs)
