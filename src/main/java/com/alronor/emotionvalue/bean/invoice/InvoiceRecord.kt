package com.alronor.emotionvalue.bean.invoice

import com.google.gson.annotations.SerializedName

/**
 * 开票记录
 */
data class InvoiceRecord(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("productImg")
    val productImg: String? = null,
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("specValue")
    val specValue: String? = null,
    @SerializedName("salePrice")
    val salePrice: String? = null,
    @SerializedName("createTime")
    val createTime: String? = null,
    @SerializedName("shopName")
    val shopName: String? = null,
    @SerializedName("ticketHeader")
    val ticketHeader: String? = null,
    @SerializedName("ticketType")
    val ticketType: Int? = null,
    @SerializedName("headerType")
    val headerType: Int? = null,
    @SerializedName("ticketUrl")
    val ticketUrl: String? = null
)
