/*
 * Routes the WebView's URL-loading decisions from both callback forms into one overridable hook,
 * and runs a second hook after the platform's own page-finished handling; by default every link
 * loads in the view.
 */
package com.belretra.facesdk.jsbridge

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient of a BridgeWebView: page loads and link clicks reach the two custom hooks.
 */
open class BridgeWebViewClient(protected val webView: BridgeWebView) : WebViewClient() {

    /**
     * Newer callback form; a null request passes a null URL to the hook.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return onCustomShouldOverrideUrlLoading(request?.url?.toString())
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return onCustomShouldOverrideUrlLoading(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onCustomPageFinished(view, url)
    }

    open fun onCustomPageFinished(view: WebView?, url: String?) {
    }

    open fun onCustomShouldOverrideUrlLoading(url: String?): Boolean {
        return false
    }
}
