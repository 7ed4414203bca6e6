package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

/**
 * 订单列表项数据类
 */
data class OrderItem(
    @SerializedName("orderId")          override val orderId: String? = null,          // 订单ID
    @SerializedName("productId")         val productId: String? = null,         // 产品ID
    @SerializedName("createTime")        val createTime: String? = null,        // 下单时间
    @SerializedName("productName")       val productName: String? = null,       // 产品名称
    @SerializedName("mainImageUrl")      val mainImageUrl: String? = null,      // 产品封面
    @SerializedName("status")           override val status: String? = null,   // 订单状态
    @SerializedName("totalRent")         val totalRent: Double? = null,         // 租金总和
    @SerializedName("shopName")          val shopName: String? = null,          // 商铺名称
    @SerializedName("shopLogo")          val shopLogo: String? = null,          // 商铺LOGO
    @SerializedName("shopId")           override val shopId: String? = null,            // 商铺ID
    @SerializedName("antType")          override val antType: Int? = null,
    @SerializedName("flowId")            val flowId: String? = null,
    @SerializedName("signerId")          val signerId: String? = null,
    @SerializedName("signUrl")          override val signUrl: String? = null,         // 签署链接
    @SerializedName("signStatusType")   override val signStatusType: Int? = null,   // 签署状态类型
    @SerializedName("isBuyOutOrSend")    val isBuyOutOrSend: Int? = null,
    @SerializedName("skuName")           val skuName: String? = null,           // 规格名称
    @SerializedName("specValue")         val specValue: String? = null,         // 规格值
    @SerializedName("num")               val num: Int? = 1,       // 数量，默认为 1
    @SerializedName("minuteAfterTime")   val minuteAfterTime: String? = null,
    @SerializedName("contractVerify")   override val contractVerify: Int? = null,
    @SerializedName("signState")        override val signState: Boolean? = null,          // 签署状态
    @SerializedName("gzSignStatus")     override val gzSignStatus: Int? = null,
    @SerializedName("gzSignUrl")        override val gzSignUrl: String? = null,
    @SerializedName("dkMoney")           val dkMoney: Double? = null,
    @SerializedName("dkAfterAmount")     val dkAfterAmount: Double? = null
): SignableOrder
