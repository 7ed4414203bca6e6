/*
 * Computes remaining time until a close time written as "yyyy-MM-dd HH:mm:ss", read in the
 * device's default time zone. getCountdownText gives a one-off " MM:SS" snapshot.
 * getRemainingMillis gives the raw gap, clamped at zero, and startCountdown uses it to refresh a
 * TextView once per second. Minutes are not rolled into hours, so 90 minutes shows as 90:00.
 */
package com.alronor.emotionvalue.utils

import android.os.CountDownTimer
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 倒计时工具类
 */
object CountdownUtils {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    
    /**
     * 格式化倒计时字符串
     * @param closeTime 结束时间字符串 "yyyy-MM-dd HH:mm:ss"
     * @return 格式化后的字符串 " MM:SS" 或空字符串
     */
    fun getCountdownText(closeTime: String?): String {
        if (closeTime.isNullOrEmpty()) return ""
        
        return try {
            val closeDate = dateFormat.parse(closeTime) ?: return ""
            val diff = closeDate.time - System.currentTimeMillis()
            // Integer division truncates: 59.9 s left shows " 00:59", and under one second left
            // returns an empty string.
            val seconds = (diff / 1000).toInt()
            if (seconds <= 0) return ""
            
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            " " + String.format("%02d:%02d", minutes, remainingSeconds)
        } catch (e: Exception) {
            LogUtils.e("CountdownUtils", "解析倒计时失败: ${e.message}")
            ""
        }
    }
    
    /**
     * 获取剩余倒计时（毫秒）
     * @param closeTime 结束时间字符串
     * @return 剩余毫秒数，如果无法解析或已结束返回0
     */
    fun getRemainingMillis(closeTime: String?): Long {
        if (closeTime.isNullOrEmpty()) return 0L
        
        return try {
            val closeDate = dateFormat.parse(closeTime) ?: return 0L
            val diff = closeDate.time - System.currentTimeMillis()
            if (diff > 0) diff else 0L
        } catch (e: Exception) {
            0L
        }
    }
    
    /**
     * 开始倒计时
     * @param closeTime 结束时间字符串
     * @param textView 显示倒计时的TextView
     * @param prefix 倒计时前显示的文字
     * @param onFinish 倒计时结束时的回调
     * @return CountDownTimer 实例，用于取消
     */
    fun startCountdown(
        closeTime: String?,
        textView: TextView,
        prefix: String,
        onFinish: (() -> Unit)? = null
    ): CountDownTimer? {
        val remainingMillis = getRemainingMillis(closeTime)
        // An empty, unparsable or past close time shows only the prefix and calls onFinish
        // immediately, with no timer returned.
        if (remainingMillis <= 0) {
            textView.text = prefix
            onFinish?.invoke()
            return null
        }
        
        // The returned timer holds textView until it finishes or the caller cancels it.
        return object : CountDownTimer(remainingMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000).toInt()
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60
                // Worked example: 125000 ms left gives 125 s, which is 2 min 5 s, displayed as
                // prefix + " 02:05".
                textView.text = prefix + " " + String.format("%02d:%02d", minutes, remainingSeconds)
            }
            
            override fun onFinish() {
                textView.text = prefix
                onFinish?.invoke()
            }
        }.start()
    }
}
