/*
 * Groups badges under one named series with its icon, mapped by Gson; Java serialization needs
 * each BadgeItem in badges to be Serializable too.
 */
package com.alronor.emotionvalue.bean.badge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BadgeSeries(
    @SerializedName("seriesName") val seriesName: String? = null,
    @SerializedName("seriesIcon") val seriesIcon: String? = null,
    @SerializedName("createTime") val createTime: String? = null,
    @SerializedName("badges") val badges: List<BadgeItem>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 5577943833903418191
    }
}
