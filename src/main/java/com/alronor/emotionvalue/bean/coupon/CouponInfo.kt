/*
 * Holds one coupon record, which Gson fills from the JSON keys named in each SerializedName
 * annotation.
 */
package com.alronor.emotionvalue.bean.coupon

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String that defaults to null, so a missing key leaves the field null.
 * Amounts, rates, periods, times and status all stay unparsed text, and callers must convert them
 * and check for null.
 */
data class CouponInfo(
    @SerializedName("code"        ) val code         : String? = null,
    @SerializedName("discount_amount") val discount_amount: String? = null,
    @SerializedName("min_amount"  ) val min_amount   : String? = null,
    @SerializedName("title"       ) val title        : String? = null,
    @SerializedName("display_note") val display_note : String? = null,
    @SerializedName("template_name") val template_name : String? = null,
    @SerializedName("voucher_periods") val voucher_periods : String? = null,
    @SerializedName("end_time"    ) val end_time     : String? = null,
    @SerializedName("status"      ) val status       : String? = null,
    @SerializedName("shop_name"   ) val shop_name    : String? = null,
    @SerializedName("shop_id"     ) val shop_id      : String? = null,
    @SerializedName("is_buy_out_or_send") val is_buy_out_or_send : String? = null,
    @SerializedName("coupon_type") val coupon_type : String? = null,
    @SerializedName("discount_rate") val discount_rate : String? = null,


    )
