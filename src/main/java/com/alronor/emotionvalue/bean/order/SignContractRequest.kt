/*
 * Gson-serialized request body naming the single order whose contract is to be signed.
 */
package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

data class SignContractRequest(
    @SerializedName("orderId")
    val orderId: String
)
