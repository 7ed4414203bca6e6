/*
 * Holds one shop's credit summary, where every field, including amounts and counts, is a nullable
 * String that defaults to null.
 */
package com.alronor.emotionvalue.bean.home

data class ShopCreditItem(

    val logo : String?=null,
    val name : String?=null,
    val remainingCredit : String?=null,
    val totalRepayment : String?=null,
    val unPayOrderNum : String?=null,
    val shopId : String?=null,
)
