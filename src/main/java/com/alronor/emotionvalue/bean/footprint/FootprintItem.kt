/*
 * Holds one browsing-footprint entry as Gson maps it from JSON, and resolves which identifier
 * names the product, preferring productId and falling back to the numeric id.
 */
package com.alronor.emotionvalue.bean.footprint

import com.blankj.utilcode.util.LogUtils
import com.google.gson.annotations.SerializedName

/**
 * 单个足迹项
 */
data class FootprintItem(
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("images")
    val images: String? = null,
    @SerializedName("minPrice")
    val minPrice: Double? = null,
    @SerializedName("costPrice")
    val costPrice: Double? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("buyoutSend")
    val buyoutSend: Int = 1
) {
    /**
     * 获取真实的产品ID，如果productId为null或空则使用id
     */
    fun getRealProductId(): String {
        // Example: productId "" with id 7 gives "7"; a null productId with a null id gives "".
        val result = productId?.takeIf { it.isNotEmpty() } ?: id?.toString() ?: ""
        // Logs the inputs and the result on every call.
        LogUtils.d("FootprintItem", "getRealProductId - productId: $productId, id: $id, result: $result")
        return result
    }
}
