/*
 * Generic response envelope: success means code 0 or success true, and msg falls back to message.
 */
package com.belretra.facesdk.net

class BaseDTO<T> {
    var code: Int? = null

    var errCode: Int? = null

    var msg: String? = null
        get() = field ?: message

    var message: String? = null

    var data: T? = null

    var success: Boolean? = null

    val isSuccess: Boolean
        get() = code == 0 || success == true
}
