package com.alronor.emotionvalue.bean.mine

import androidx.annotation.DrawableRes

/**
 * 优惠券菜单项数据
 */
data class CouponMenuItem(
    val id: String,
    val title: String,
    @DrawableRes val iconRes: Int
)
