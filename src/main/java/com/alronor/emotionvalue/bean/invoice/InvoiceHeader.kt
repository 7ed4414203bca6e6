/*
 * Holds one invoice header record that Gson reads and writes by the keys given in SerializedName.
 * Each key repeats its property name, so renaming a property in Kotlin leaves the JSON key
 * unchanged.
 */
package com.alronor.emotionvalue.bean.invoice

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. A JSON object
 * that lacks ticketType, ticketContent, headerType or isDefault therefore keeps 1, 1, 1 and 0,
 * while an explicit JSON null still yields null.
 */
data class InvoiceHeader(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("ticketType")
    val ticketType: Int? = 1, // 发票类型

    @SerializedName("ticketContent")
    val ticketContent: Int? = 1, // 发票内容

    @SerializedName("headerType")
    val headerType: Int? = 1, // 抬头类型

    @SerializedName("ticketHeader")
    val ticketHeader: String? = null, // 	发票抬头

    @SerializedName("companyTaxCode")
    val companyTaxCode: String? = null, // 	企业纳税识别码

    @SerializedName("companyAddress")
    val companyAddress: String? = null, // 企业注册地址

    @SerializedName("companyPhone")
    val companyPhone: String? = null, // 企业注册电话

    @SerializedName("bankAddressName")
    val bankAddressName: String? = null, // 	开户银行

    @SerializedName("bankAccount")
    val bankAccount: String? = null, // 	银行账号

    @SerializedName("email")
    val email: String? = null, // 	邮箱

    @SerializedName("isDefault")
    val isDefault: Int? = 0 // 	是否默认
)
