/*
 * Product entry for the home page whose model3dUrl may hold an escaped JSON array of per-platform
 * 3D model objects; the public getters parse it to pick the Android entry.
 */
package com.alronor.emotionvalue.bean.home

import org.json.JSONArray
import org.json.JSONObject

data class ProductItem(
    val itemId: String? = null,
    val buyoutSend: Int = 1,
    val name: String? = null,
    val image: String? = null,
    val minPrice: Double? = null,
    val costPrice: Double? = null,
    val sale: Double? = null,
    val salesVolume: String? = null,
    val labelStr: String? = null,

    val zuheName: String? = null,

    val hjPrice: String? = null,
    val zh1Price: String? = null,
    val zh2Price: String? = null,
    // 3D模型网址
    val model3dUrl: String? = null
) {
    private fun getAndroidModel3dObj(): JSONObject? {
        // Turns double-escaped, then single-escaped quotes into plain quotes; the longer form goes
        // first so no backslash is left behind.
        val json = (model3dUrl ?: "")
            .replace("\\\\\"", "\"")
            .replace("\\\"", "\"")

        if (json.isBlank()) {
            return null
        }

        return try {
            // Every element is read as an object before filtering, so one non-object element
            // throws and the result is null.
            val arr = JSONArray(json)
            (0 until arr.length())
                .map { arr.getJSONObject(it) }
                .firstOrNull { obj ->
                    obj.optString("platform").equals("android", ignoreCase = true)
                }
        } catch (e: Exception) {
            // Bad JSON gives null, so both getters return an empty string.
            null
        }
    }

    /**
     * 只返回 platform = "android" 的 url
     */
    fun getAndroidModel3dUrl(): String {
        return getAndroidModel3dObj()?.optString("url").orEmpty()
    }

    /**
     * 只返回 platform = "android" 的 thumbnailUrl
     */
    fun getAndroidModel3dThumbnailUrl(): String {
        return getAndroidModel3dObj()?.optString("thumbnailUrl").orEmpty()
    }

    /**
     * Reparses the JSON on each read.
     */
    val has3dModel: Boolean
        get() = getAndroidModel3dUrl().isNotBlank()
}
