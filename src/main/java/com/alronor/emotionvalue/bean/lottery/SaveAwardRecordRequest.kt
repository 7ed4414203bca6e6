package com.alronor.emotionvalue.bean.lottery

import com.google.gson.annotations.SerializedName

/**
 * 保存奖品记录请求参数
 * @param uid 用户ID
 * @param channelId 渠道ID
 * @param awardId 奖品ID
 * @param status 变更后的状态
 * @param awardTitle 奖品名称
 * @param userAddressId 收货地址ID（可选）
 */
data class SaveAwardRecordRequest(
    @SerializedName("uid") val uid: String,
    @SerializedName("channelId") val channelId: String,
    @SerializedName("awardId") val awardId:String,
    @SerializedName("status") val status: String,
    @SerializedName("awardTitle") val awardTitle: String,
    @SerializedName("userAddressId") val userAddressId: String? = null
)
