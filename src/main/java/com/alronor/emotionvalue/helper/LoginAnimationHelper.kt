/*
 * Drives the login screen's view animations: a GIF logo loaded by Glide, a blinking cursor and a
 * looping pulse on the welcome text. The cursor blink is a chain of ViewPropertyAnimator steps:
 * startCursorBlinkAnimation fades out, fadeInCursor fades back in, and blinkCursorIfVisible
 * restarts the chain only while the view is VISIBLE. The logo load and the welcome pulse are
 * deferred through post and postDelayed, so both run on the view's UI thread after the caller
 * returns.
 */
package com.alronor.emotionvalue.helper

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.alronor.emotionvalue.R

/**
 * 登录页面动画辅助类
 */
class LoginAnimationHelper {
    
    /**
     * 加载Logo动画（GIF）
     */
    fun loadLogoAnimation(imageView: ImageView) {
        imageView.post {
            loadLogoGif(imageView)
        }
    }

    companion object {
        private const val CURSOR_BLINK_DURATION = 500L
        /**
         * Wait before the welcome pulse starts; the next constant is one full pass over the five
         * keyframes.
         */
        private const val WELCOME_ANIMATION_DELAY = 2000L
        private const val WELCOME_ANIMATION_DURATION = 4000L
        
        /**
         * 加载logo GIF动画
         */
        private fun loadLogoGif(logoImageView: ImageView) {
            try {
                // 使用Glide加载GIF动画
                Glide.with(logoImageView.context)
                    .asGif()
                    .load(R.drawable.logo_gif)
                    .centerInside()
                    .into(logoImageView)
            } catch (e: Exception) {
                // 加载失败时忽略
            }
        }
        
        /**
         * 运行欢迎文字动画（绕中心旋转+缩放效果，无限循环）
         */
        private fun runWelcomeTextAnimation(welcomeTextView: View) {
            // Five values per property are spaced evenly over 4000 ms, 1000 ms apart. Scale
            // reaches 1.2 at 1000 ms and is back to 1.0 at 2000 ms while rotation reaches -5
            // degrees. Rotation swings to 5 at 3000 ms, and at 4000 ms scale falls to 0.7 and
            // alpha to 0.2.
            val pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 1.0f, 1.0f, 0.7f)
            val pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 1.0f, 1.0f, 0.7f)
            val rotation = PropertyValuesHolder.ofFloat("rotation", 0f, 0f, -5f, 5f, 0f)
            val alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.9f, 0.9f, 0.9f, 0.2f)
            
            ObjectAnimator.ofPropertyValuesHolder(welcomeTextView, pvhX, pvhY, rotation, alpha).apply {
                duration = WELCOME_ANIMATION_DURATION
                // No reference to the animator is kept, so no method of this class can stop it.
                // Each repeat restarts from the first keyframe.
                repeatCount = ObjectAnimator.INFINITE
                start()
            }
        }
    }
    
    /**
     * 启动光标闪烁动画
     */
    fun startCursorBlinkAnimation(cursor: View) {
        // 先取消可能存在的旧动画
        cursor.animate().cancel()
        
        // 确保光标完全可见后再开始闪烁
        cursor.alpha = 1f
        
        // 开始闪烁动画
        cursor.animate().alpha(0f).setDuration(CURSOR_BLINK_DURATION).withEndAction { fadeInCursor(cursor) }.start()
    }

    fun fadeInCursor(cursor: View) {
        // Fade out and fade in take 500 ms each, giving a 1000 ms blink cycle. The cancel() at
        // the top of startCursorBlinkAnimation stops an older chain, because end actions do not
        // run on a cancelled animation.
        cursor.animate().alpha(1f).setDuration(CURSOR_BLINK_DURATION).withEndAction { blinkCursorIfVisible(cursor) }.start()
    }

    /**
     * Checked after each full cycle. Once the view is INVISIBLE or GONE the chain ends, and only
     * another startCursorBlinkAnimation call resumes it.
     */
    fun blinkCursorIfVisible(cursor: View) {
        // 光标仍可见时继续闪烁
        if (cursor.visibility == View.VISIBLE) {
            startCursorBlinkAnimation(cursor)
        }
    }
    
    /**
     * 启动欢迎文字动画（延迟后启动）
     */
    fun startWelcomeTextAnimation(welcomeTextView: View) {
        // Each call schedules a separate animator, so calling twice runs two looping animations on
        // the same view.
        welcomeTextView.postDelayed({
            runWelcomeTextAnimation(welcomeTextView)
        }, WELCOME_ANIMATION_DELAY)
    }
}
