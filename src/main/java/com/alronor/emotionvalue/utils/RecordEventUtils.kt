/*
 * Sends an event with a numeric type to the server through RxManager, without waiting for the
 * result, and ignores success and failure alike. One shared instance is handed out by getInstance.
 */
package com.alronor.emotionvalue.utils

import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithNullableLoading

/**
 * 事件上报（type 为 1 时附带经纬度）
 */
class RecordEventUtils {

    companion object {
        @Volatile
        private var instance: RecordEventUtils? = null

        fun getInstance(): RecordEventUtils {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = RecordEventUtils()
                    }
                }
            }
            return instance!!
        }
    }

    fun recordEvent(type: Int, vararg params: String) {
        val data = mutableMapOf<String, Any>()
        data["type"] = type
        // Coordinates are added only for type 1 with at least two params, for example
        // recordEvent(1, "120.1", "30.2"). The first param is longitude and the second latitude;
        // otherwise only the type is sent.
        if (params.isNotEmpty() && type == 1)
            if (params.size > 1) {
                data["longitude"] = params[0]
                data["latitude"] = params[1]
            }
        // Nothing is sent when RxManager.method is null, and all three callbacks are empty.
        RxManager.method?.recordEvent(data)?.requestWithNullableLoading(
            {},
            { _, _ -> },
            { _ -> }
        )
    }

}
