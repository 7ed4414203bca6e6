package com.belretra.facesdk.jsbridge

/**
 * Handles one named message from the page; the answer goes back through the function.
 */
interface BridgeHandler {
    fun handler(data: String?, function: CallBackFunction?)
}
