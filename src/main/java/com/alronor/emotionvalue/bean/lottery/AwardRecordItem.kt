package com.alronor.emotionvalue.bean.lottery

import com.google.gson.annotations.SerializedName

/**
 * 中奖记录项
 */
data class AwardRecordItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("awardId")
    val awardId: String? = null,
    @SerializedName("awardType")
    val awardType: Int = 0,
    @SerializedName("awardImg")
    val awardImg: String? = null,
    @SerializedName("awardTitle")
    val awardTitle: String? = null,
    @SerializedName("createTime")
    val createTime: String? = null,
)
