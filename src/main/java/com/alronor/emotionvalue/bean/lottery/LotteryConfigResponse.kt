package com.alronor.emotionvalue.bean.lottery

import com.google.gson.annotations.SerializedName

/**
 * 抽奖配置响应
 */
data class LotteryConfigResponse(
    @SerializedName("activityBeginDate")
    val activityBeginDate: String? = null,
    @SerializedName("activityEndDate")
    val activityEndDate: String? = null,
    @SerializedName("cjData")
    val cjData: List<PrizeItem>? = null,
    @SerializedName("lotteryConsume")
    val lotteryConsume: Int = 30,
    @SerializedName("dayLotteryNum")
    val dayLotteryNum: Int = 10,
    @SerializedName("activityIsOpen")
    val activityIsOpen: Boolean = false,
    @SerializedName("pointsGetBeginDate")
    val pointsGetBeginDate: String? = null,
    @SerializedName("pointsGetEndDate")
    val pointsGetEndDate: String? = null,
    @SerializedName("activityTitle")
    val activityTitle: String? = null,
)
