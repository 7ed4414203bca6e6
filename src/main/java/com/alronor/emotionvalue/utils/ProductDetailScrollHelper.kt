package com.alronor.emotionvalue.utils

import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout

/**
 * 商品详情页滚动辅助工具
 * 负责：
 * 1. 计算当前选中的Tab（详情/评价/推荐）
 * 2. 控制Tab的显示/隐藏和透明度
 */
object ProductDetailScrollHelper {
    
    /**
     * 计算当前选中的Tab索引
     * @param scrollY 当前滚动位置
     * @param triggerPoint 触发点（默认600px）
     * @param detailTop 描述区域顶部位置
     * @param recommendTop 推荐区域顶部位置
     * @param sectionOffset 区域偏移量（默认100px）
     * @return 选中的Tab索引：0详情 1评价 2推荐，不需要选中返回null
     */
    fun calculateSelectedTab(
        scrollY: Int,
        triggerPoint: Int = 600,
        detailTop: Int,
        recommendTop: Int,
        sectionOffset: Int = 100
    ): Int? {
        // 如果滚动位置未达到触发点，不选中任何Tab
        if (scrollY < triggerPoint) {
            // Same 600 default as updateTabVisibilityAndAlpha, so no tab is chosen while the tab
            // bar is hidden.
            return null
        }
        
        // Bounds are checked in order and the first match wins. With detailTop 1500 and offset
        // 100, scrollY 1399 gives 0 and 1400 gives 1.
        return when {
            scrollY < (detailTop - sectionOffset) -> 0  // 详情区域
            scrollY < (recommendTop - sectionOffset) -> 1  // 评价区域
            else -> 2  // 推荐区域
        }
    }
    
    /**
     * 更新Tab的显示/隐藏和透明度
     * @param tabLayout TabLayout控件
     * @param scrollY 当前滚动位置
     * @param triggerPoint 触发点（默认600px）
     * @param fullOpacityPoint 完全不透明的滚动位置（默认1000px）
     */
    fun updateTabVisibilityAndAlpha(
        tabLayout: TabLayout,
        scrollY: Int,
        triggerPoint: Int = 600,
        fullOpacityPoint: Int = 1000
    ) {
        if (scrollY < triggerPoint) {
            // 未达到触发点，隐藏Tab
            tabLayout.alpha = 0f
            // Alpha is reset on every call, but visibility is only written when it actually
            // changes.
            if (tabLayout.isVisible) {
                tabLayout.isVisible = false
            }
        } else {
            // 已达到触发点，显示Tab
            if (!tabLayout.isVisible) {
                tabLayout.isVisible = true
            }
            
            if (scrollY > fullOpacityPoint) {
                // 超过完全不透明点，完全不透明
                tabLayout.alpha = 1f
            } else {
                // 在触发点到完全不透明点之间，透明度从0渐变到1（使用平滑曲线）
                val progress = (scrollY - triggerPoint).toFloat() / 
                    (fullOpacityPoint - triggerPoint).coerceAtLeast(1).toFloat()
                // The denominator is held at 1 or more so equal points can't divide by zero;
                // clamping keeps the easing input within 0..1.
                val clampedProgress = progress.coerceIn(0f, 1f)
                // 使用平滑的缓动函数，让透明度变化更平滑
                val smoothProgress = clampedProgress * clampedProgress * (3f - 2f * clampedProgress)
                tabLayout.alpha = smoothProgress
            }
        }
    }
}
