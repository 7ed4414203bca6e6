/*
 * Gson-mapped description of one payment channel whose nullable fields stay null when the JSON
 * omits them, with a separate selection flag.
 */
package com.alronor.emotionvalue.bean.payment

import com.google.gson.annotations.SerializedName

/**
 * Only isSelected is a var, so selection can be toggled in place.
 */
data class PayChannelItem(
    @SerializedName("type")
    val type : String? = null,
    @SerializedName("imgUrl")
    val imgUrl : String? = null,
    val icon: Int = 0,
    @SerializedName("name")
    val name : String? = null,
    @SerializedName("byname")
    val byname : String? = null,
    @SerializedName("sortRule")
    val sortRule : String? = null,
    @SerializedName("isShow")
    val isShow : Int? = null,
    var isSelected: Boolean = false
)
