package com.belretra.facesdk.jsbridge

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

/**
 * WebView whose page can call the handlers registered by name:
 * `WebViewJavascriptBridge.callHandler(name, data, callbackName)`. The handler runs on the main
 * thread, and its answer is passed to the page's function `callbackName` when one is given.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class BridgeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    private val handlers = HashMap<String, BridgeHandler>()

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(PageEntry(), "WebViewJavascriptBridge")
    }

    fun registerHandler(name: String, handler: BridgeHandler) {
        handlers[name] = handler
    }

    private inner class PageEntry {
        @JavascriptInterface
        fun callHandler(name: String, data: String?, callbackName: String?) {
            post {
                handlers[name]?.handler(data, CallBackFunction { answer ->
                    if (!callbackName.isNullOrEmpty()) {
                        evaluateJavascript("$callbackName(${JSONObject.quote(answer)})", null)
                    }
                })
            }
        }
    }
}
