package com.alronor.emotionvalue.bean.address

import com.google.gson.annotations.SerializedName

/**
 * 新增收货地址请求
 */
data class AddAddressRequest(
    @SerializedName("uid") val uid: String,
    @SerializedName("realname") val realname: String,
    @SerializedName("telephone") val telephone: String,
    @SerializedName("province") val province: Int? = null,
    @SerializedName("provinceStr") val provinceStr: String,
    @SerializedName("city") val city: Int? = null,
    @SerializedName("cityStr") val cityStr: String,
    @SerializedName("area") val area: Int? = null,
    @SerializedName("areaStr") val areaStr: String,
    @SerializedName("block") val block: Int? = null,
    @SerializedName("blockStr") val blockStr: String? = null,
    @SerializedName("street") val street: String,
    @SerializedName("isDefault") val isDefault: Boolean = false
)
