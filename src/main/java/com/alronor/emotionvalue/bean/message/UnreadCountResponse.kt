package com.alronor.emotionvalue.bean.message

import com.google.gson.annotations.SerializedName

/**
 * 未读数响应
 */
data class UnreadCountResponse(
    @SerializedName("serviceNum") val serviceNum: Int = 0,   // 服务消息未读数
    @SerializedName("noticeNum")  val noticeNum: Int = 0,    // 通知消息未读数
    @SerializedName("totalNum")   val totalNum: Int = 0,     // 消息总未读数
    @SerializedName("orderNum")   val orderNum: Int = 0,     // 订单消息未读数
    @SerializedName("billNum")    val billNum: Int = 0       // 账单消息未读数
)
