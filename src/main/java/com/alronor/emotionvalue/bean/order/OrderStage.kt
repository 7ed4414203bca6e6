/*
 * Gson-mapped instalment record for one order, holding period counts, rent amounts, a status and
 * two dates kept as raw strings.
 */
package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so an absent JSON key stays null.
 */
data class OrderStage(
    @SerializedName("totalPeriods")
    val totalPeriods: Int? = null,
    @SerializedName("currentPeriods")
    val currentPeriods: Int? = null,
    @SerializedName("totalRent")
    val totalRent: Double? = null,
    @SerializedName("currentPeriodsRent")
    val currentPeriodsRent: Double? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("statementDate")
    val statementDate: String? = null,
    @SerializedName("repaymentDate")
    val repaymentDate: String? = null
)
