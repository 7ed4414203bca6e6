/*
 * Holds an optional balance string and per-shop credit items; balanceEdu simply returns balance.
 */
package com.alronor.emotionvalue.bean.home

data class BalanceInfo(
    val balance: String? = null,
    val shops: List<ShopCreditItem>? = null
) {
    val balanceEdu: String?
        get() = balance
}
