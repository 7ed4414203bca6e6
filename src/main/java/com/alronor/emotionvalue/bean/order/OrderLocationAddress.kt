/*
 * A latitude and longitude pair mapped by Gson; both may be null, and Serializable lets Java
 * serialization carry it.
 */
package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderLocationAddress(
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null
) : Serializable
