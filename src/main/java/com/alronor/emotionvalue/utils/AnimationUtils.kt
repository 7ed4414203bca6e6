/*
 * Helpers that run view animations on Android, attach ripple and press-scale feedback, and resize
 * the sliding tab indicator as the pager scrolls. Most helpers start an animator on the view and
 * keep no reference to it, so infinite loops run until the view's animations are cleared
 * elsewhere. The delayed and layout-dependent helpers post work to the view's message queue, so
 * their animators start later than the call. The tab helpers share one step: they write the
 * private indicator width field of SlidingTabLayout by reflection, then invalidate it to redraw.
 */
package com.alronor.emotionvalue.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import app.text.TextHelpers

import com.flyco.tablayout.SlidingTabLayout

import kotlin.jvm.JvmStatic

object AnimationUtils {

    @JvmStatic
    fun applyRippleEffect(view: View, rippleColor: Int = 0x0C000000, cornerRadius: Float = 8f) {
        // Converts the radius from dp to pixels, e.g. 8 at density 3 gives 24 px.
        val radius = (cornerRadius * view.context.resources.displayMetrics.density).toInt()
        val originalBackground = view.background

        // The mask only limits where the ripple draws; its white fill is not shown, and its
        // rounded corners clip the ripple.
        val maskDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setCornerRadius(radius.toFloat())
            setColor(Color.WHITE)
        }

        // The old background becomes the ripple's content layer, so it stays visible under the
        // ripple.
        val rippleDrawable = RippleDrawable(
            ColorStateList.valueOf(rippleColor),
            originalBackground,
            maskDrawable
        )

        view.background = rippleDrawable
        // A view that is not clickable gets no pressed state, so the ripple would never be shown.
        view.isClickable = true
    }

    @JvmStatic
    fun applyTouchScale(view: View, scaleMin: Float = 0.9f, duration: Long = 120L) {
        // Replaces any touch listener already set on the view.
        view.setOnTouchListener(TouchScaleListener(scaleMin, duration))
    }

    @JvmStatic
    fun applyRippleEffect(views: Array<View>, rippleColor: Int = 0x10000000, cornerRadius: Float = 8f) {
        // This overload has its own default color, 0x10000000, which it passes to every view.
        views.forEach { applyRippleEffect(it, rippleColor, cornerRadius) }
    }

    /**
     * 点击动画
     */
    fun applyClickAnimation(view: View, scaleMin: Float = 0.95f, duration: Long = 100) {
        view.animate()
            .scaleX(scaleMin)
            .scaleY(scaleMin)
            .setDuration(duration)
            .withEndAction {
                // Scales back to full size only after the shrink ends, so one press takes twice
                // the duration.
                view.animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
            }
            .start()
    }

    /**
     * 淡入动画
     */
    fun fadeIn(view: View, duration: Long = 300) {
        // Starts from fully transparent even if the view was partly visible.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration).start()
    }

    /**
     * 淡出动画
     */
    fun fadeOut(view: View, duration: Long = 300) {
        // Only alpha changes; the view stays visible and still takes touches at alpha 0.
        view.animate().alpha(0f).setDuration(duration).start()
    }

    /**
     * 平移动画
     */
    fun translate(view: View, fromY: Float, toY: Float, duration: Long = 300) {
        view.translationY = fromY
        view.animate().translationY(toY).setDuration(duration).start()
    }

    /**
     * Logo动画
     */
    fun startLogoAnimation(view: View, delayMillis: Long = 5000) {
        view.postDelayed({
            // Five keyframes over 4000 ms give 1000 ms per step: grow, hold, tilt left then right,
            // then shrink and fade to 0.7 scale and 0.2 alpha.
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f, 1.1f, 1.1f, 0.7f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.1f, 1.1f, 1.1f, 0.7f),
                PropertyValuesHolder.ofFloat("rotation", 0f, 0f, -5f, 5f, 0f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0.9f, 0.9f, 0.9f, 0.2f)
            )
            animator.duration = 4000
            // Each repeat restarts at the first keyframe, so scale jumps from 0.7 back to 1.0 and
            // alpha from 0.2 to 1.
            animator.repeatCount = ObjectAnimator.INFINITE
            animator.start()
        }, delayMillis)
    }

    /**
     * 缩放动画
     */
    fun scale(view: View, fromScale: Float, toScale: Float, duration: Long = 300) {
        view.scaleX = fromScale
        view.scaleY = fromScale
        view.animate().scaleX(toScale).scaleY(toScale).setDuration(duration).start()
    }

    /**
     * 添加到心愿单动画
     */
    fun playAddWishlistAnimation(view: View) {
        // The up and down animators share no state; they are chained below so the view grows to
        // 1.5x in 500 ms and returns in the next 500 ms.
        val scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f)
        val scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f)
        val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1f)
        val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1f)

        val scaleUp = AnimatorSet().apply {
            playTogether(scaleUpX, scaleUpY)
            duration = 500
        }

        val scaleDown = AnimatorSet().apply {
            playTogether(scaleDownX, scaleDownY)
            duration = 500
        }

        AnimatorSet().apply {
            playSequentially(scaleUp, scaleDown)
            start()
        }
    }

    /**
     * 取消心愿单动画
     */
    fun playCancelWishlistAnimation(view: View) {
        // Sets the start values at once so the view does not show its old size before the first
        // frame.
        view.scaleX = 0.1f
        view.scaleY = 0.1f
        view.alpha = 0.1f

        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1f)
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0.1f, 1f)

        val animatorSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY, alpha)
            duration = 1000
        }
        animatorSet.start()
    }

    /**
     * 签到按钮动画
     */
    fun startSignAnimation(view: View) {
        view.post {
            val density = view.resources.displayMetrics.density

            // Offsets are in dp turned into pixels, e.g. 2.5 dp at density 2 is 5 px.
            val offsetX = 2.5f * density
            val offsetYSmall = 1.5f * density
            val offsetXNegative = -offsetX

            // Eleven keyframes over 5000 ms give ten 500 ms steps: two side-to-side shakes, a
            // smaller shake, then rest.
            val animatorX = ObjectAnimator.ofFloat(
                view,
                "translationX",
                0f, offsetXNegative, offsetX, offsetXNegative, offsetX,
                0f, -offsetYSmall, offsetYSmall, 0f, 0f, 0f
            ).apply {
                duration = 5000L
                repeatCount = ObjectAnimator.INFINITE
                // A null interpolator makes the animator use linear timing.
                interpolator = null
            }

            // The single nonzero keyframe is the ninth, so the view lifts by 7.5 dp at 4000 ms and
            // drops back by 4500 ms.
            val scaleY = -7.5f * density
            val animatorY = ObjectAnimator.ofFloat(
                view,
                "translationY",
                0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, scaleY, 0f, 0f
            ).apply {
                duration = 5000L
                repeatCount = ObjectAnimator.INFINITE
                interpolator = null
            }

            val animatorSet = AnimatorSet().apply {
                playTogether(animatorX, animatorY)
            }
            animatorSet.start()
        }
    }

    fun startServiceTieAnimation(iconView: View, textView: View) {
        // Four separate animators share one timing: 1000 ms with two pulses, so each rise or fall
        // takes 250 ms.
        ObjectAnimator.ofFloat(iconView, "scaleX", 1f, 1.2f, 1f, 1.2f, 1f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }.start()

        ObjectAnimator.ofFloat(iconView, "scaleY", 1f, 1.2f, 1f, 1.2f, 1f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }.start()

        ObjectAnimator.ofFloat(textView, "scaleX", 1f, 1.2f, 1f, 1.2f, 1f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }.start()

        ObjectAnimator.ofFloat(textView, "scaleY", 1f, 1.2f, 1f, 1.2f, 1f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }.start()
    }

    /**
     * 教育卡片渐入缩放动画，等待布局完成后再执行
     */
    fun playEduCardAnimation(view: View) {
        val runAnimation = Runnable {
            // The pivot needs the measured size; at 0 by 0 the scale would run from the top-left
            // corner.
            view.pivotX = view.width / 2f
            view.pivotY = view.height / 2f
            view.alpha = 0f
            view.scaleX = 1.5f
            view.scaleY = 1.5f
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 1.5f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.5f, 1f)
            )
            animator.duration = 1000
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.start()
        }

        // If the view is already laid out the animation is only posted; otherwise it waits for the
        // first layout pass.
        if (view.width > 0 && view.height > 0) {
            view.post(runAnimation)
        } else {
            view.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first keeps later layout passes from starting the
                    // animation again.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    view.post(runAnimation)
                }
            })
        }
    }

    /**
     * 欢迎动画入口
     */
    fun startWelcomeAnimation(view: View, delayMillis: Long = 2000) {
        view.postDelayed({
            // Same keyframe scheme as the logo loop, but the first step peaks at 1.2 and the hold
            // steps return to 1.0.
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 1.0f, 1.0f, 0.7f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 1.0f, 1.0f, 0.7f),
                PropertyValuesHolder.ofFloat("rotation", 0f, 0f, -5f, 5f, 0f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0.9f, 0.9f, 0.9f, 0.2f)
            )
            animator.duration = 4000
            animator.repeatCount = ObjectAnimator.INFINITE
            animator.start()
        }, delayMillis)
    }

    /**
     * 滚动时更新标签指示器宽度
     */
    fun updateTabIndicatorWidthOnScroll(
        tabLayout: SlidingTabLayout,
        position: Int,
        positionOffset: Float,
        minWidth: Float,
        stretchScale: Float = 1.0f // 拉伸比例因子
    ) {
        try {
            val textViewLeft = tabLayout.getTitleView(position)
            // Near the last tab this may return null, and then minWidth is used for that side.
            val textViewRight = tabLayout.getTitleView(position + 1)
            val textWidthLeft =
                textViewLeft?.paint?.measureText(textViewLeft.text.toString()) ?: minWidth
            val textWidthRight =
                textViewRight?.paint?.measureText(textViewRight.text.toString())
                    ?: minWidth

            // 应用拉伸比例计算中间目标宽度
            val maxTextWidth = maxOf(textWidthLeft, textWidthRight)
            // The stretch scale is clamped to 0 to 1, e.g. min 20, widest text 60, scale 0.5 gives
            // 20 + 40 * 0.5 = 40.
            val targetWidth = minWidth + (maxTextWidth - minWidth) * stretchScale.coerceIn(0f, 1f)

            // A triangle over the scroll offset: 0 at rest, 1 at halfway, back to 0, e.g. offset
            // 0.25 or 0.75 both give 0.5.
            val t = if (positionOffset <= 0.5f) {
                positionOffset * 2
            } else {
                (1 - positionOffset) * 2
            }

            val indicatorWidth = TextHelpers.scaleAndOffset(
                targetWidth,
                minWidth,
                t,
                minWidth
            )

            // The width is private in SlidingTabLayout, so it is written by reflection; if the
            // field is missing the error is logged and the width is left as it was.
            val field = tabLayout.javaClass.getDeclaredField("mIndicatorWidth")
            field.isAccessible = true
            field.setFloat(tabLayout, indicatorWidth)
            tabLayout.invalidate()
        } catch (e: Exception) {
            Log.e("AnimationUtils", "Error updating indicator width on scroll", e)
        }
    }

    /**
     * 重置选中标签指示器宽度
     */
    fun resetTabIndicatorWidth(tabLayout: SlidingTabLayout, minWidth: Float) {
        try {
            val field = tabLayout.javaClass.getDeclaredField("mIndicatorWidth")
            field.isAccessible = true
            // Writes minWidth back so the indicator does not keep a stretched width after
            // scrolling stops.
            field.setFloat(tabLayout, minWidth)
            tabLayout.invalidate()
        } catch (e: Exception) {
            Log.e("AnimationUtils", "Error resetting indicator width", e)
        }
    }

    /**
     * Shrinks the view on press and restores full size on release or cancel, each with a
     * decelerating animation.
     */
    class TouchScaleListener(
        private val scaleMin: Float = 0.9f,
        private val duration: Long = 120
    ) : View.OnTouchListener {

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Only down, up and cancel are handled; moves and other actions leave the scale as it
            // is.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.animate()
                        .scaleX(scaleMin)
                        .scaleY(scaleMin)
                        .setDuration(duration)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Calling animate() again on the same view takes over the running scale
                    // animation, so a quick release reverses the shrink from its current size.
                    v.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(duration)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }
            }
            return false // 继续事件传递
        }
    }
}
