package com.alronor.emotionvalue.bean.signin

/**
 * 签到日数据模型
 * @property id 主键id
 * @property numCode 连续签到的天数
 * @property codeVal 奖励数值
 * @property codeValType 奖励数值类型 1 积分 2 优惠券
 * @property codeValTypeContent 优惠券类型
 * @property signIn 是否签到
 */
data class SignDayItem(
    val id: Int?,
    val numCode: Int?,
    val codeVal: Int?,
    val codeValType: Int?,
    val codeValTypeContent: Int?,
    val signIn: Boolean?,
    val couponTypeIconUrl: String? = null // 优惠券类型图标链接 (可空)

)
