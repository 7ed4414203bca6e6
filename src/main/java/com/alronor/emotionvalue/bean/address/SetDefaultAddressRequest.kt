package com.alronor.emotionvalue.bean.address

import com.google.gson.annotations.SerializedName

/**
 * 设为默认地址请求 Bean
 *
 * 设置指定地址为默认收货地址。
 */
data class SetDefaultAddressRequest(
    @SerializedName("id") val id: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("isDefault") val isDefault: Boolean = true,
    // ---- 以下为可选字段 ----
    @SerializedName("realname") val realname: String? = null,
    @SerializedName("telephone") val telephone: String? = null,
    @SerializedName("province") val province: Int? = null,
    @SerializedName("provinceStr") val provinceStr: String? = null,
    @SerializedName("city") val city: Int? = null,
    @SerializedName("cityStr") val cityStr: String? = null,
    @SerializedName("area") val area: Int? = null,
    @SerializedName("areaStr") val areaStr: String? = null,
    @SerializedName("block") val block: Int? = null,
    @SerializedName("blockStr") val blockStr: String? = null,
    @SerializedName("street") val street: String? = null
)
