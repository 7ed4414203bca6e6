package com.alronor.emotionvalue.bean.credit

import com.google.gson.annotations.SerializedName

/**
 * 赊账店铺信息数据类
 */
data class UserShopCreditDto(
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("remainingCredit")
    val remainingCredit: String? = null,
    @SerializedName("totalRepayment")
    val totalRepayment: String? = null,
    @SerializedName("unPayOrderNum")
    val unPayOrderNum: Int? = 0,
    @SerializedName("shopId")
    val shopId: String? = null
)
