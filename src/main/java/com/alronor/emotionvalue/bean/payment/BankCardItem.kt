/*
 * Holds one bank card whose fields Gson fills from the serialized names, plus a mutable isSelected
 * flag, and derives the card number's last four characters.
 */
package com.alronor.emotionvalue.bean.payment

import com.google.gson.annotations.SerializedName

/**
 * 银行卡数据模型
 */
data class BankCardItem(
    @SerializedName("outTradeNo")
    val outTradeNo: String,

    @SerializedName("bankName")
    val bankName: String,

    @SerializedName("bankCardNo")
    val bankCardNo: String,

    @SerializedName("bankIcon")
    val bankIcon: String? = null,

    var isSelected: Boolean = false
) {
    /**
     * 获取卡号末四位
     */
    fun getLastFourDigits(): String {
        // A card number shorter than four characters, such as "123", comes back whole, while
        // "6222001234" yields "1234".
        return if (bankCardNo.length >= 4) {
            bankCardNo.takeLast(4)
        } else {
            bankCardNo
        }
    }
}
