/*
 * Turns prices given as Double or String into display text by rounding to two decimals with
 * half-up rounding through BigDecimal. The smart variants then trim zeros. A null price gives back
 * the caller's default. The String variants also return the default for empty or unparsable text.
 */
package com.alronor.emotionvalue.utils

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * 价格格式化工具类
 * 提供价格格式化的统一方法
 */
object PriceUtils {
    
    /**
     * 格式化价格（保留两位小数）
     * @param price 价格，可以为null
     * @param defaultValue 当price为null时的默认值
     * @return 格式化后的价格字符串
     */
    @JvmStatic
    fun format(price: Double?, defaultValue: String = "0.00"): String {
        return price?.let {
            // BigDecimal(Double) keeps the exact binary value of the double, so 2.675 is really
            // 2.67499… and rounds to 2.67, not 2.68.
            BigDecimal(it)
                .setScale(2, RoundingMode.HALF_UP)
                .toPlainString()
        } ?: defaultValue
    }
    
    /**
     * 智能格式化价格（自动去除末尾无意义的零）
     * 例如：0.50 -> 0.5，1.50 -> 1.5，2.00 -> 2
     * @param price 价格，可以为null
     * @param defaultValue 当price为null时的默认值
     * @return 格式化后的价格字符串
     */
    @JvmStatic
    fun formatSmart(price: Double?, defaultValue: String = "0"): String {
        return price?.let {
            val bd = BigDecimal(it).setScale(2, RoundingMode.HALF_UP)
            // A zero result is rebuilt as scale-0 zero so it always prints "0". Other values drop
            // trailing zeros, so 1.50 becomes 1.5, and 100.00 becomes 1E+2, which toPlainString
            // still prints as "100".
            val stripped = if (bd.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else bd.stripTrailingZeros()
            stripped.toPlainString()
        } ?: defaultValue
    }
    
    /**
     * 智能格式化价格（保留两位小数，但如果是整数则去掉小数点）
     * 例如：0.50 -> 0.50，1.50 -> 1.50，2.00 -> 2
     * @param price 价格，可以为null
     * @param defaultValue 当price为null时的默认值
     * @return 格式化后的价格字符串
     */
    @JvmStatic
    fun formatSmartWithTwoDecimals(price: Double?, defaultValue: String = "0"): String {
        return price?.let {
            val bd = BigDecimal(it).setScale(2, RoundingMode.HALF_UP)
            // 如果小数部分是0，去掉小数点（例如：2.00 -> 2）
            val scale = if (bd.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0) 0 else 2
            // Dropping the scale to 0 loses nothing because the fractional digits are all zero. So
            // 2.00 gives "2", while 1.50 keeps scale 2 and gives "1.50".
            bd.setScale(scale, RoundingMode.HALF_UP).toPlainString()
        } ?: defaultValue
    }
    
    /**
     * 格式化价格字符串（从String类型）
     * @param price 价格字符串，可以为null
     * @param defaultValue 当price为null或无法解析时的默认值
     * @return 格式化后的价格字符串
     */
    @JvmStatic
    fun format(price: String?, defaultValue: String = "0.00"): String {
        // Empty text returns early, because BigDecimal("") would throw.
        if (price.isNullOrEmpty()) return defaultValue
        return try {
            // The String constructor accepts exponent forms such as "1e2", which gives "100.00".
            // Text with spaces or currency signs throws and falls to the default.
            BigDecimal(price)
                .setScale(2, RoundingMode.HALF_UP)
                .toPlainString()
        } catch (e: NumberFormatException) {
            // Only NumberFormatException is caught; any other exception propagates to the caller.
            defaultValue
        }
    }
    
    /**
     * 智能格式化价格字符串（从String类型，自动去除末尾无意义的零）
     * 例如：0.50 -> 0.5，1.50 -> 1.5，2.00 -> 2
     * @param price 价格字符串，可以为null
     * @param defaultValue 当price为null或无法解析时的默认值
     * @return 格式化后的价格字符串
     */
    @JvmStatic
    fun formatSmart(price: String?, defaultValue: String = "0"): String {
        if (price.isNullOrEmpty()) return defaultValue
        return try {
            val bd = BigDecimal(price).setScale(2, RoundingMode.HALF_UP)
            // Same zero handling and trimming as the Double variant, for example "0.50" gives
            // "0.5".
            val stripped = if (bd.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else bd.stripTrailingZeros()
            stripped.toPlainString()
        } catch (e: NumberFormatException) {
            defaultValue
        }
    }
}
