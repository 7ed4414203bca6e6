/*
 * Holds one address record read from or written as JSON by Gson, with every field nullable and
 * defaulting to null so that missing keys stay unset. Each region level has a numeric code and a
 * display string. getFullAddress builds text only from the display strings, and getName and
 * getPhone turn null into an empty string.
 */
package com.alronor.emotionvalue.bean.address

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("realname")
    val realname: String? = null,
    @SerializedName("telephone")
    val telephone: String? = null,
    @SerializedName("province")
    val province: Int? = null,
    @SerializedName("provinceStr")
    val provinceStr: String? = null,
    @SerializedName("city")
    val city: Int? = null,
    @SerializedName("cityStr")
    val cityStr: String? = null,
    @SerializedName("area")
    val area: Int? = null,
    @SerializedName("areaStr")
    val areaStr: String? = null,
    @SerializedName("block")
    val block: Int? = null,
    @SerializedName("blockStr")
    val blockStr: String? = null,
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("isDefault")
    val isDefault: Boolean? = null,
    @SerializedName("uid")
    val uid: String? = null
) {
    /**
     * Appends the non-empty parts in province, city, area, block, street order, with a space only
     * before the block; for example "A", "B", "C", "D", "E" gives "ABC DE".
     */
    fun getFullAddress(): String {
        val builder = StringBuilder()
        if (!provinceStr.isNullOrEmpty()) {
            builder.append(provinceStr)
        }
        if (!cityStr.isNullOrEmpty()) {
            builder.append(cityStr)
        }
        if (!areaStr.isNullOrEmpty()) {
            builder.append(areaStr)
        }
        if (!blockStr.isNullOrEmpty()) {
            builder.append(" $blockStr")
        }
        if (!street.isNullOrEmpty()) {
            builder.append(street)
        }
        return builder.toString()
    }

    fun getName(): String {
        return realname ?: ""
    }

    fun getPhone(): String {
        return telephone ?: ""
    }
}
