package com.alronor.emotionvalue.utils

import com.alronor.emotionvalue.manager.UserDataManager

/**
 * 请求参数工具类
 * 提供统一的请求参数构建方法
 */
object RequestParamsUtils {

    /**
     * 获取基础参数（包含 uid 和 channelId）
     */
    fun getBaseParams(): Map<String, Any> {
        val userId = UserDataManager.getUserId()
        // The "uid" key is always present; a null user id is sent as an empty string.
        return mapOf(
            "uid" to (userId ?: ""),
            "channelId" to "001"
        )
    }

    /**
     * 获取带自定义参数的完整参数
     * @param pairs 自定义参数
     * @return 完整的参数Map
     */
    fun getParams(vararg pairs: Pair<String, Any>): Map<String, Any> {
        val params = getBaseParams().toMutableMap()
        // Custom pairs are written after the base entries, so a pair keyed "uid" or "channelId"
        // replaces the default. Among duplicate keys, the last pair wins.
        pairs.forEach { (key, value) ->
            params[key] = value
        }
        return params
    }

    /**
     * 获取分页参数
     * @param pageNum 页码
     * @param pageSize 每页数量
     * @return 包含分页参数的完整参数Map
     */
    fun getPageParams(pageNum: Int, pageSize: Int = 10): Map<String, Any> {
        return getParams(
            "pageNum" to pageNum,
            "pageSize" to pageSize
        )
    }
}
