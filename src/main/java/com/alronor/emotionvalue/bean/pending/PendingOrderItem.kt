/*
 * Gson-mapped pending order line carrying product details, amounts and repayment timing, plus a
 * StageItem list under "stagesResps". It also has a local checked flag for UI selection, and
 * isAntPayAvailable derives ant pay support from antPayType.
 */
package com.alronor.emotionvalue.bean.pending

import com.google.gson.annotations.SerializedName

/**
 * The amount comes both as a Double and as a preformatted string; checked starts false when
 * constructed, and isAntPayAvailable is true only when antPayType equals 1, so null or 2 gives
 * false.
 */
data class PendingOrderItem(
    @SerializedName("orderNo")
    val orderNo: String? = null,
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("productImg")
    val productImg: String? = null,
    @SerializedName("createTime")
    val createTime: String? = null,
    @SerializedName("waitPayAmountOfProduct")
    val waitPayAmountOfProduct: Double? = null,
    @SerializedName("waitPayAmountOfProductContent")
    val waitPayAmountOfProductContent: String? = null,
    @SerializedName("suggestedRepayAmount")
    val suggestedRepayAmount: String? = null,
    @SerializedName("lastRepayTime")
    val lastRepayTime: String? = null,
    @SerializedName("stagesResps")
    val stagesResps: List<StageItem>? = null,
    /** 蚂蚁支付方式：1 表示可用 */
    @SerializedName("antPayType")
    val antPayType: Int? = null,
    /** UI 状态：是否选中 */
    var checked: Boolean = false
) {
    /** 判断是否支持蚂蚁支付 */
    val isAntPayAvailable: Boolean get() = antPayType == 1
}
