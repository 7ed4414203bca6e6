package com.alronor.emotionvalue.base

import android.graphics.Color
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * SwipeRefreshLayout 刷新色环自定义配置工具类
 */
object RefreshColorConfig {

    /**
     * 默认颜色数组
     */
    private val DEFAULT_COLORS = intArrayOf(
        Color.parseColor("#00c2c2"),
        Color.parseColor("#00a8b5"),
        Color.parseColor("#009ea8")
    )

    /**
     * 设置自定义颜色数组
     * @param swipeRefreshLayout 刷新布局
     * @param colors 颜色数组
     */
    fun setCustomColors(swipeRefreshLayout: SwipeRefreshLayout, vararg colors: Int) {
        // Colors are applied in the given order.
        swipeRefreshLayout.setColorSchemeColors(*colors)
    }

    /**
     * 设置默认颜色数组
     * @param swipeRefreshLayout 刷新布局
     */
    fun setDefaultColors(swipeRefreshLayout: SwipeRefreshLayout) {
        // DEFAULT_COLORS is parsed once, when the object is first initialized.
        swipeRefreshLayout.setColorSchemeColors(*DEFAULT_COLORS)
    }

    /**
     * 设置自定义颜色数组（使用字符串）
     * @param swipeRefreshLayout 刷新布局
     * @param colorStrings 颜色字符串数组，如 "#FF6200EE"
     */
    fun setCustomColors(swipeRefreshLayout: SwipeRefreshLayout, vararg colorStrings: String) {
        // Color.parseColor throws IllegalArgumentException on an unrecognized string. The whole
        // call then fails before any color is applied.
        val colors = colorStrings.map { Color.parseColor(it) }.toIntArray()
        swipeRefreshLayout.setColorSchemeColors(*colors)
    }
}
