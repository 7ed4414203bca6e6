/*
 * Holds a Gson-mapped, serializable address whose name and phone come from the server fields
 * realname and telephone, and builds a one-line display address from its region and street parts.
 */
package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 地址信息数据类
 */
data class AddressInfo(
    @SerializedName("id")
    val id: String? = null,

    // 姓名字段（服务器字段为 realname）
    @SerializedName("realname")
    val name: String? = null,

    // 电话字段（服务器字段为 telephone）
    @SerializedName("telephone")
    val phone: String? = null,

    @SerializedName("provinceStr")
    val provinceStr: String? = null,

    @SerializedName("cityStr")
    val cityStr: String? = null,

    @SerializedName("areaStr")
    val areaStr: String? = null,

    @SerializedName("blockStr")
    val blockStr: String? = null,

    @SerializedName("street")
    val street: String? = null,

    @SerializedName("isDefault")
    val isDefault: Boolean? = false
) : Serializable {
    /**
     * 获取完整地址字符串
     */
    fun getFullAddress(): String {
        // 根据省市区组装，跳过空字段
        val parts = mutableListOf<String>()

        // Null and empty parts are both skipped, so a missing field adds no extra space, and the
        // order stays province to street.
        if (!provinceStr.isNullOrEmpty()) parts.add(provinceStr)
        if (!cityStr.isNullOrEmpty()) parts.add(cityStr)
        if (!areaStr.isNullOrEmpty()) parts.add(areaStr)
        if (!blockStr.isNullOrEmpty()) parts.add(blockStr)
        if (!street.isNullOrEmpty()) parts.add(street)

        // For example, province A, a null city, area B and street C give "A B C"; if every part is
        // empty, the result is an empty string.
        return parts.joinToString(" ")
    }
}
