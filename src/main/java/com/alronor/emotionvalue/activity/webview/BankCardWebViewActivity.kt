/*
 * Shows a web page in a WebView: open() passes the URL and title as intent extras, initView reads
 * them and sets up the WebView, and initData loads the URL once it is non-empty. Pages keep
 * loading inside the WebView until its client sees a callback address, and then the activity ends
 * with RESULT_OK. Back presses step back through the WebView history before they leave the screen.
 */
package com.alronor.emotionvalue.activity.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityBankCardWebviewBinding

/**
 * 银行卡 WebView 容器
 * 加载添加银行卡 H5 页面，命中回调 URL 后返回结果并关闭
 */
class BankCardWebViewActivity : BaseActionbarActivity<ActivityBankCardWebviewBinding>() {

    /**
     * Stays empty when the "url" extra is missing, and then initData loads nothing and the WebView
     * stays blank.
     */
    private var loadUrl = ""

    override fun getViewBinding() = ActivityBankCardWebviewBinding.inflate(layoutInflater)

    override fun initView() {
        loadUrl = intent.getStringExtra("url") ?: ""
        initActionbar(intent.getStringExtra("title") ?: "添加银行卡")
        setupWebView()
    }

    override fun onBackPressed() {
        // Back first returns to the previous H5 page, so a multi-step card form is not closed by
        // one press.
        if (binding.webView.canGoBack()) binding.webView.goBack()
        else super.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(true)
            builtInZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
            // A URL whose address before the query contains "success" or "callback" counts as the
            // callback. Returning true stops the WebView from loading it, and the activity closes
            // with RESULT_OK instead.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // 银行卡绑定完成后页面跳转到回调 URL，拦截后返回结果
                val address = url?.substringBefore('?')
                if (address?.contains("success") == true || address?.contains("callback") == true) {
                    setResult(RESULT_OK)
                    finish()
                    return true
                }
                return false
            }
        }
    }

    override fun initData() {
        if (loadUrl.isNotEmpty()) binding.webView.loadUrl(loadUrl)
    }

    override fun initEvent() {}

    companion object {
        /**
         * The default title is the same text that initView falls back on when the extra is absent.
         */
        fun open(context: Context, url: String, title: String = "添加银行卡") {
            context.startActivity(Intent(context, BankCardWebViewActivity::class.java)
                .apply {
                    putExtra("url", url)
                    putExtra("title", title)
                })
        }
    }
}
