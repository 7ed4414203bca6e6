/*
 * Holds stateless parsers for chat data: one turns a creation-time text into epoch milliseconds,
 * trying date patterns before plain numbers, and one splits a key=value text into a map. Both
 * catch failures, log through LogUtils and return a fallback value instead of throwing.
 */
package com.alronor.emotionvalue.utils.chat

import com.blankj.utilcode.util.LogUtils

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.JvmStatic

object ChatUtils {

    private const val TAG = "ChatUtils"

    /**
     * 支持的时间格式列表
     */
    private val SUPPORTED_TIME_FORMATS = listOf(
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd HH:mm",
        "yyyy/MM/dd HH:mm:ss",
        "yyyy/MM/dd HH:mm"
    )

    /**
     * 解析 createTime 字符串为时间戳（毫秒）
     * 支持格式：
     * - 日期字符串：见 SUPPORTED_TIME_FORMATS
     * - 时间戳字符串：秒级或毫秒级时间戳
     *
     * @param createTime 时间字符串
     * @return 毫秒级时间戳，解析失败返回 0
     */
    @JvmStatic
    fun parseCreateTime(createTime: String?): Long {
        // Null or empty input yields 0, the same value as an unparseable string.
        if (createTime.isNullOrEmpty()) return 0L

        return try {
            // 尝试作为日期格式解析
            for (format in SUPPORTED_TIME_FORMATS) {
                try {
                    val sdf = SimpleDateFormat(format, Locale.getDefault())
                    val date = sdf.parse(createTime)
                    if (date != null) return date.time
                } catch (_: Exception) {
                    continue
                }
            }

            // 尝试作为时间戳解析
            val longValue = createTime.toLongOrNull()
            // Numbers below 10000000000 are taken as seconds: 1700000000 becomes 1700000000000,
            // while 1700000000000 is kept as milliseconds. Zero and negatives also fall in the
            // seconds branch.
            if (longValue != null) {
                // 如果是秒级时间戳，转换为毫秒
                if (longValue < 10000000000L) longValue * 1000 else longValue
            } else {
                0L
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "解析 createTime 失败: ${e.message}")
            0L
        }
    }

    /**
     * 解析键值对格式字符串为 Map
     * 格式示例: key1=value1,key2={a,b,c},key3=value3
     *
     * @param str 键值对格式字符串
     * @return 解析后的键值对 Map，解析失败返回 null
     */
    @JvmStatic
    fun parseKeyValueString(str: String): Map<String, String>? {
        // Empty input or input over 10000 characters returns null without parsing.
        if (str.isEmpty() || str.length > 10000) return null

        return try {
            val result = mutableMapOf<String, String>()
            val pattern = Regex("""(\w+)=""")

            val matches = pattern.findAll(str).toList()
            if (matches.isEmpty()) return null

            // Each key's value runs from its '=' to the start of the next key, so "a=1,b={x,y}"
            // maps a to "1" after trimming and trailing-comma removal, and b to "{x,y}".
            for (i in matches.indices) {
                val key = matches[i].groupValues[1]
                val valueStart = matches[i].range.last + 1
                val valueEnd = if (i + 1 < matches.size) {
                    matches[i + 1].range.first
                } else {
                    str.length
                }

                val value = str.substring(valueStart, valueEnd).trim().trimEnd(',').trim()

                // Empty or "{}" values are dropped, so the result can be an empty map; a repeated
                // key keeps its last value.
                if (value.isNotEmpty() && value != "{}") {
                    result[key] = value
                }
            }

            result
        } catch (e: Exception) {
            LogUtils.e(TAG, "解析 key=value 格式失败: ${e.message}")
            null
        }
    }
}
