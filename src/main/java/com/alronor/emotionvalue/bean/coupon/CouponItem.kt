/*
 * Describes one coupon as Gson reads it from JSON, mapping each snake_case key to a camelCase
 * property through @SerializedName; every field is nullable and stays null when its key is absent.
 */
package com.alronor.emotionvalue.bean.coupon

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor that Gson can
 * use; amounts and rates other than minAmount arrive as strings, so callers must parse them before
 * doing arithmetic.
 */
data class CouponItem(
    @SerializedName("use_num")
    val useNum: String? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("discount_amount")
    val discountAmount: String? = null,

    @SerializedName("template_name")
    val templateName: String? = null,

    @SerializedName("coupon_name")
    val couponName: String? = null,

    @SerializedName("end_time")
    val endTime: String? = null,

    @SerializedName("valid_time")
    val validTime: String? = null,

    @SerializedName("min_amount")
    val minAmount: Double? = null,

    @SerializedName("shop_name")
    val shopName: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("voucher_periods")
    val voucherPeriods: String? = null,

    @SerializedName("shop_id")
    val shopId: String? = null,

    @SerializedName("is_buy_out_or_send")
    val isBuyOutOrSend: String? = null,

    @SerializedName("coupon_type")
    val couponType: String? = null,

    @SerializedName("discount_rate")
    val discountRate: String? = null,

    @SerializedName("display_note")
    val displayNote: String? = null
) : Serializable
