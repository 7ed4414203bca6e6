/*
 * Maps a product's JSON fields through Gson, and each @SerializedName pins its key so that
 * renaming a property keeps the JSON name.
 */
package com.alronor.emotionvalue.bean.points

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so Kotlin also emits a no-argument constructor.
 */
data class PointsProduct(
    @SerializedName("id") val id: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("points") val points: Int? = null,
    @SerializedName("cash") val cash: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("originalPrice") val originalPrice: Int? = null,
    @SerializedName("currentPrice") val currentPrice: Int? = null,
)
