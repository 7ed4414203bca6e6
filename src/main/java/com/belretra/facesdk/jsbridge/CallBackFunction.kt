package com.belretra.facesdk.jsbridge

/**
 * Sends a handler's answer back to the page.
 */
fun interface CallBackFunction {
    fun onCallBack(data: String)
}
