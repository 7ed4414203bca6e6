/*
 * Gson-mapped sign-up status carrying open flags and amounts for huabei and yuebao.
 */
package com.alronor.emotionvalue.bean.payment

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null.
 */
data class PaySignInfo(
    @SerializedName("huabeiOpen")
    val huabeiOpen : Boolean? = null,
    @SerializedName("huabeiQuota")
    val huabeiQuota : Double? = null,
    @SerializedName("yuebaoOpen")
    val yuebaoOpen : Boolean? = null,
    @SerializedName("yuebaoBalance")
    val yuebaoBalance : Double? = null,
)
