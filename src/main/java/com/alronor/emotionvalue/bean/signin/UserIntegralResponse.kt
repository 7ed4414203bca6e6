package com.alronor.emotionvalue.bean.signin

/**
 * 用户积分信息实体类
 */
data class UserIntegralResponse(
    val userIntegral: Int?, // 用户当前积分
    val continuousSignInDays: Int?, // 连续签到天数
    val nextDayIntegral: Int?, // 明天可获得的积分
    val userIntegralVip: Int?, // 用户VIP积分
    val integralBeginDateDot: String?, // 积分开始日期
    val integralEndDateDot: String?, // 积分结束日期
    val userDrawCount: Int?, // 用户抽奖次数
    val integralActivityIsOpen: Boolean? = null,// 积分活动是否开启

    val userCategoryIsReceived: Boolean = false
)
