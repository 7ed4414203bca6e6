package com.alronor.emotionvalue.bean.quota

import com.google.gson.annotations.SerializedName

/**
 * 凭证包单项。
 */
data class VoucherPackItem(
    /** 凭证包编号 */
    @SerializedName("code") val code: String? = null,
    /** 凭证包名称 */
    @SerializedName("title") val title: String? = null,
    /** 支付金额 */
    @SerializedName("payAmount") val payAmount: Double? = null,
    /** 最小额度 */
    @SerializedName("upMinAmount") val upMinAmount: Double? = null,
    /** 最大额度 */
    @SerializedName("upMaxAmount") val upMaxAmount: Double? = null,
    /** 分期金额 */
    @SerializedName("periodsAmount") val periodsAmount: Double? = null,
    /** 分期期数 */
    @SerializedName("totalPeriods") val totalPeriods: Int? = null,
    /** 展示说明 */
    @SerializedName("displayNote") val displayNote: String? = null
)
