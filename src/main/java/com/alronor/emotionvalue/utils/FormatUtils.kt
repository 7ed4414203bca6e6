/*
 * A null number fails. Otherwise the whole text must be 1, then a digit from 3 to 9, then nine
 * more digits: 13812345678 passes.
 */
package com.alronor.emotionvalue.utils

/**
 * 格式校验
 */
object FormatUtils {

    private val CHINESE_PHONE_REGEX = Regex("^1[3-9]\\d{9}$")

    @JvmStatic
    fun isValidChinesePhoneNumber(phone: String?): Boolean {
        return phone != null && CHINESE_PHONE_REGEX.matches(phone)
    }
}
