/*
 * Gson model for one message entry, mapping each JSON key of the same name onto a nullable
 * property.
 */
package com.alronor.emotionvalue.bean.message

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor that Gson
 * can use, so any key missing from the JSON stays null. Values are kept as sent: date fields stay
 * raw strings, and currentPeriodsRent is the only Double.
 */
data class MessageItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("createTime") val createTime: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("flag") val flag: Int? = null,
    @SerializedName("state") val state: Int? = null,
    @SerializedName("state2") val state2: Int? = null,
    @SerializedName("img") val img: String? = null,
    @SerializedName("shopName") val shopName: String? = null,
    @SerializedName("productImg") val productImg: String? = null,
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("specValue") val specValue: String? = null,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("statementDate") val statementDate: String? = null,
    @SerializedName("currentPeriodsRent") val currentPeriodsRent: Double? = null,
    @SerializedName("linkUrl") val linkUrl: String? = null
)
