package com.alronor.emotionvalue.bean.mine

import androidx.annotation.DrawableRes

data class MineMenuItem(
    val id: String,
    val title: String,
    var subtitle: String,
    @DrawableRes val iconRes: Int
)
