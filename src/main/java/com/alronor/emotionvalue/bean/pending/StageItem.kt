/*
 * Holds one stage record parsed by Gson, where each property maps to the JSON key named in its
 * SerializedName annotation. Every property is nullable and defaults to null, so a key missing
 * from the payload leaves that property null rather than failing the parse.
 */
package com.alronor.emotionvalue.bean.pending

import com.google.gson.annotations.SerializedName

/**
 * Amounts come in mixed types: currentPeriodsRent, netTotalAmount and payAmount are Double, each
 * paired with a String Content property, while the remaining amount properties are Strings that
 * callers must parse before any arithmetic.
 */
data class StageItem(
    @SerializedName("stageId") val stageId: Int? = null,
    @SerializedName("currentPeriods") val currentPeriods: Int? = null,
    @SerializedName("totalPeriods") val totalPeriods: Int? = null,
    @SerializedName("payStatus") val payStatus: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("payTime") val payTime: String? = null,
    @SerializedName("realPayTime") val realPayTime: String? = null,
    @SerializedName("currentPeriodsRent") val currentPeriodsRent: Double? = null,
    @SerializedName("currentPeriodsRentContent") val currentPeriodsRentContent: String? = null,
    @SerializedName("netTotalAmount") val netTotalAmount: Double? = null,
    @SerializedName("netTotalAmountContent") val netTotalAmountContent: String? = null,
    @SerializedName("payAmount") val payAmount: Double? = null,
    @SerializedName("payAmountContent") val payAmountContent: String? = null,
    @SerializedName("overFlag") val overFlag: Int? = null,
    @SerializedName("shouldPayAmount") val shouldPayAmount: String? = null,
    @SerializedName("payableAmount") val payableAmount: String? = null,
    @SerializedName("actualPayAmount") val actualPayAmount: String? = null,
    @SerializedName("realPayAmount") val realPayAmount: String? = null,
    @SerializedName("paidAmount") val paidAmount: String? = null,
    @SerializedName("currentPeriodsActualPay") val currentPeriodsActualPay: String? = null
)
