package com.alronor.emotionvalue.bean.lottery

import com.google.gson.annotations.SerializedName

/**
 * 抽奖奖品项
 * @property id 奖品ID
 * @property codeValType 奖品类型
 * @property codeVal 价格/值
 * @property codeValTypeContent 奖品类型内容
 * @property userAwardId 用户的奖品表ID
 * @property userIntegralId 用户积分记录ID
 * @property awardImg 商品图片
 * @property awardTitle 商品名称
 * @property couponAmount 优惠券价格
 * @property couponTitle 优惠券名称
 */
data class PrizeItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("codeValType") val codeValType: Int = 0,
    @SerializedName("codeVal") val codeVal: Int = 0,
    @SerializedName("codeValTypeContent") val codeValTypeContent: Int = 0,
    @SerializedName("userAwardId") val userAwardId: String? = null,
    @SerializedName("userIntegralId") val userIntegralId: String? = null,
    @SerializedName("awardImg") val awardImg: String? = null,
    @SerializedName("awardTitle") val awardTitle: String? = null,
    @SerializedName("couponAmount") val couponAmount: Double = 0.0,
    @SerializedName("couponTitle") val couponTitle: String? = null
)
