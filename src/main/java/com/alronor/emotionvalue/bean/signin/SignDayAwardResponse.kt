package com.alronor.emotionvalue.bean.signin

/**
 * API 响应数据模型
 * @property id 主键 id
 * @property pointsGetBeginDate 签到积分获取活动开始日期
 * @property pointsGetEndDate 签到积分获取活动结束日期
 * @property friendIntegralNum 帮好友签到的积分数量
 * @property categoryIntegralNum 分类赠送的积分数量
 * @property signingIntegralNum 每日签到赠送的积分数量
 * @property continuousSigningNum 连续签到多少天赠送
 * @property qdData 活动配置详情列表
 */
data class SignDayAwardResponse(
    val id: Int?,
    val pointsGetBeginDate: String?,
    val pointsGetEndDate: String?,
    val friendIntegralNum: Int?,
    val categoryIntegralNum: Int?,
    val signingIntegralNum: Int?,
    val continuousSigningNum: Int?,
    val qdData: List<SignDayItem>?
)
