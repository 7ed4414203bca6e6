package com.alronor.emotionvalue.bean.logistics

import com.google.gson.annotations.SerializedName

/**
 * 快递信息
 */
data class ExpressItem(
    @SerializedName("expressName") val expressName: String? = null, // 快递名称
    @SerializedName("codeNo") val codeNo: String? = null // 物流编号
)
