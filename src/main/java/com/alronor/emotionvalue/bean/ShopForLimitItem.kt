/*
 * Immutable shop record whose fields are all nullable; only unPayOrderNum is numeric.
 */
package com.alronor.emotionvalue.bean

data class ShopForLimitItem(
    val shopId: String?,
    val name: String?,
    val logo: String?,
    val remainingCredit: String?,
    val totalRepayment: String?,
    val unPayOrderNum: Int?
)
