/*
 * Gson-mapped reply to a contract-signing request with all fields nullable; both the message and
 * msg keys are mapped, so a reader may need to check either one.
 */
package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

data class SignContractResponse(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("signUrl")
    val signUrl: String? = null
)
