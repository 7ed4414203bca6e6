/*
 * Converts dp values to whole pixels using the display density of the given context, or of the
 * system resources when the context is null; every dp overload ends in the same calculation.
 */
package com.alronor.emotionvalue.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * dp/px 换算与屏幕尺寸。不传 Context 时按系统资源的密度换算。
 */
object DensityUtils {

    @JvmStatic
    fun dip2px(dpValue: Number): Int = dip2px(null, dpValue)

    @JvmStatic
    fun dip2px(context: Context?, dpValue: Number): Int {
        val density = getDisplay(context).density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dp at
        // density 2.75 gives 8.25 + 0.5 = 8.75, returned as 8.
        return (dpValue.toFloat() * density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(context: Context?, dpValue: Number): Int = dip2px(context, dpValue)

    /**
     * 屏幕的 DisplayMetrics（widthPixels、heightPixels、density）
     */
    @JvmStatic
    fun getDisplay(context: Context?): DisplayMetrics {
        return (context?.resources ?: Resources.getSystem()).displayMetrics
    }
}
