/*
 * Gives ViewPager2 pages a zoom-out effect: pages within one position of the centre shrink and
 * fade as they move away from it, and pages further out get alpha 0.
 */
package com.alronor.emotionvalue.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

/**
 * ViewPager2 页面缩放过渡动画
 * 当前页面正常显示，左右两页缩小并显示在两侧
 */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {

    private companion object {
        const val MIN_SCALE = 0.85f  // 最小缩放比例
        const val MIN_ALPHA = 0.5f   // 最小透明度
    }

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height

        when {
            // Off-screen pages only get alpha 0; their scale and translation keep whatever the
            // last in-range call set.
            position < -1 -> { // 页面在左边屏幕外
                page.alpha = 0f
            }
            position <= 1 -> { // 页面在屏幕内或即将进入
                // 计算缩放比例
                val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2

                // 计算平移距离以保持两页间隔
                val translationX = if (position < 0) {
                    // Pulls a shrunken side page toward the centre. For a 1000×1000 page at scale
                    // 0.85 both margins are 75, so a right-hand page shifts by −75 + 37.5 = −37.5.
                    horzMargin - vertMargin / 2
                } else {
                    -horzMargin + vertMargin / 2
                }

                // Alpha maps scale 0.85..1 onto 0.5..1; scale 0.9 gives 0.5 + 0.05 / 0.15 × 0.5 ≈
                // 0.67.
                page.apply {
                    this.translationX = translationX
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                    // 调整透明度
                    alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
                }
            }
            else -> { // 页面在右边屏幕外
                page.alpha = 0f
            }
        }
    }
}
