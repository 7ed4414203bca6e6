/*
 * Init result with flag, code and message; constructing it without arguments gives an unsuccessful
 * result.
 */
package com.belretra.facesdk.net.response

import androidx.annotation.Keep

@Keep
data class InitResponse(
    var success: Boolean = false,
    val code: String = "0",
    var msg: String = "",
)
