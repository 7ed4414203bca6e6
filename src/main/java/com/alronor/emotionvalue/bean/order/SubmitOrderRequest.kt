package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 提交订单请求
 */
data class SubmitOrderRequest(
    @SerializedName("proDayId")
    val proDayId: String,

    @SerializedName("faceImgUrls")
    val faceImgUrls: String? = null,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("addressId")
    val addressId: Int,

    @SerializedName("nsfLevel")
    val nsfLevel: String? = "",

    @SerializedName("antiCheatingLevel")
    val antiCheatingLevel: String? = "",

    @SerializedName("skuId")
    val skuId: String,

    @SerializedName("duration")
    val duration: Int,

    @SerializedName("isBuyOutOrSend")
    val isBuyOutOrSend: String,

    @SerializedName("couponId")
    val couponId: String? = "",

    @SerializedName("additionalServicesIds")
    val additionalServicesIds: List<String> = emptyList(),

    @SerializedName("uid")
    val uid: String,

    @SerializedName("remark")
    val remark: String? = "",

    @SerializedName("num")
    val num: String = "1",

    @SerializedName("salePrice")
    val salePrice: Double? = null,

    @SerializedName("payType")
    val payType: String = "alipays",

    @SerializedName("orderLocationAddress")
    val orderLocationAddress: com.alronor.emotionvalue.bean.order.OrderLocationAddress? = null,

    @SerializedName("redirect_url")
    val redirectUrl: String? = null,

    @SerializedName("platformType")
    val platformType: String = "app",

    @SerializedName("shopIds")
    val shopIds: List<String>? = null,

    @SerializedName("isauth")
    val isauth: String? = "",

    @SerializedName("requestNo")
    val requestNo: String? = null,

    @SerializedName("appVersion")
    val appVersion: String? = null,

    @SerializedName("channelId")
    val channelId: String = "001",

    @SerializedName("code")
    val code: String = ""
) : Serializable
