package com.alronor.emotionvalue.bean.signin

/**
 * 签到活动项数据
 * @property type 项类型
 * @property title 项标题
 * @property desc 描述内容
 * @property points 积分信息
 * @property buttonText 按钮文本
 * @property isLastItem 是否是最后一项
 */
data class SignActivityItem(
    val type: String,
    val title: String,
    val desc: String,
    val points: String?,
    val buttonText: String,
    val isLastItem: Boolean = false
)
