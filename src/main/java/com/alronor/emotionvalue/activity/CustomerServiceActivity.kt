/*
 * Shows an H5 customer-service chat page in a WebView and passes it shop, order and login data.
 * `initView` reads the shop and order extras from the intent into fields, sets up the WebView, and
 * then loads the page. `loadCustomerServicePage` puts those fields into a URL-encoded JSON query
 * parameter, next to the token and uid. Whenever a page on the same scheme, host and port as
 * `RequestUrl.H5_BASE_URL` finishes loading, the user detail JSON and uid are written into that
 * page's localStorage through `evaluateJavascript`. About 500 ms later a second script reads those
 * values back. The back key moves through the WebView history before it closes the activity.
 */
package com.alronor.emotionvalue.activity

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityCustomerServiceBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RequestUrl

import java.net.URLEncoder

/**
 * h5 客服对话页
 * 直接加载 H5 客服对话页，动态传递商家参数
 */
class CustomerServiceActivity : BaseActionbarActivity<ActivityCustomerServiceBinding>() {

    // 商家信息参数
    private var shopId: String = ""
    private var shopName: String = ""
    private var orderId: String = ""  // 订单 ID
    private var shopLogo: String = ""  // 店铺头像
    private var agentId: String = ""  // 代理商 ID

    // 订单相关信息参数
    private var productName: String = ""  // 商品名称
    private var mainImageUrl: String = ""  // 商品主图 URL
    private var skuTitle: String = ""  // 商品 SKU 标题
    private var salePrice: Double = 0.0  // 销售价格
    private var createTime: String = ""  // 创建时间
    private var orderStatus: String = ""  // 订单状态

    /**
     * 获取当前时间（时:分:秒格式）
     */
    private fun getCurrentTime(): String {
        // A new formatter is made on each call, and it returns 24-hour local time such as
        // "14:05:09"; it is used as the "date" field of the order payload.
        val sdf = java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault())
        return sdf.format(java.util.Date())
    }

    /**
     * 注入用户信息到 localStorage
     * 使用已登录用户的 token、uid 和用户详情
     */
    private fun injectTokenToLocalStorage() {
        val token = UserDataManager.getToken()
        val userId = UserDataManager.getUserId()
        val userDetail = UserDataManager.getUserDetail()

        // Both the token and the userId must be non-empty; if either is missing, no script runs
        // and no later check is scheduled.
        if (token.isNullOrEmpty() || userId.isNullOrEmpty()) {
            Log.e("CustomerService", "Token or UserId is empty, cannot inject")
            Toaster.show("登录信息不完整")
            return
        }

        // 将 UserDetail 对象转换为 JSON 字符串
        val zwzUserDetailJson = Gson().toJson(userDetail).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")

        // 注入用户信息到 localStorage
        val js = """
            (function() {
                try {
                    // 存储用户详情（与 Vue 端的 zwzUserDetail 对应）
                    localStorage.setItem('zwzUserDetail', '${zwzUserDetailJson}');
                    
                    // 存储 uid（与 Vue 端的 uid_fb 对应）
                    localStorage.setItem('uid', '${userId}');
                    localStorage.setItem('uid_fb', '${userId}');
                    
                    console.log('User info injected successfully');
                    console.log('Token:', '***');
                    console.log('UserId:', '${userId}');
                } catch (e) {
                    console.error('Failed to inject user info:', e);
                }
            })();
        """.trimIndent()
        // The script puts the JSON inside a single-quoted JS literal, so the JSON was escaped
        // first: backslashes are doubled first so that the backslashes added later are not doubled
        // again, then quotes and line breaks are escaped. The check in verifyLocalStorage is
        // posted 500 ms after this call, whatever the script returns.
        binding.webView.evaluateJavascript(js) {
            // 注入完成回调：JavaScript 执行返回的结果无需特别处理
        }

        // 延迟校验 localStorage 的写入结果
        binding.webView.postDelayed({ verifyLocalStorage() }, 500)
    }

    /**
     * The payload has one of two shapes. If orderId is empty, only id, shopName, shopLogo and
     * agentId are sent. Otherwise a nested orderInfo object, fromOrder=true and the current time
     * are added. For example, orderId "" with shopId "7" gives
     * {"id":"7","shopName":...,"shopLogo":...,"agentId":...}.
     */
    private fun loadCustomerServicePage() {
        val token = UserDataManager.getToken()
        val userId = UserDataManager.getUserId()
        
        // 构建商家信息（包含订单相关信息）
        val shopInfo = if (orderId.isNotEmpty()) {
            // 包含完整的订单信息
            mapOf(
                "id" to shopId,
                "shopName" to shopName,
                "shopLogo" to shopLogo,
                "date" to getCurrentTime(),
                "orderInfo" to mapOf(
                    "orderId" to orderId,
                    "productName" to productName,
                    "mainImageUrl" to mainImageUrl,
                    "skuTitle" to skuTitle,
                    "salePrice" to salePrice,
                    "isBuyOutOrSend" to "2",  // 固定值 2
                    "shopName" to shopName,
                    "shopId" to shopId,
                    "createTime" to createTime,
                    "orderStatus" to orderStatus,
                    "shopLogo" to shopLogo,
                    "agentId" to agentId
                ),
                "fromOrder" to true,
                "agentId" to agentId
            )
        } else {
            // 没有订单信息，只传基础商家信息
            mapOf(
                "id" to shopId,
                "shopName" to shopName,
                "shopLogo" to shopLogo,
                "agentId" to agentId
            )
        }
        
        // Gson writes the nested maps as JSON objects and salePrice as a number. URLEncoder uses
        // form encoding, so spaces become '+'. The encoded text goes into the query that follows
        // the '#' route, and token and uid are appended as they are.
        val chatInfoJson = Gson().toJson(shopInfo)
        val encodedChatInfo = URLEncoder.encode(chatInfoJson, "UTF-8")
        
        // 拼接 URL，包含 chatInfo、token 和 uid
        val url = "${RequestUrl.H5_BASE_URL}#/pages/chat/chat-detail" +
                "?chatInfo=$encodedChatInfo" +
                "&token=$token" +
                "&uid=$userId"

        // This load ends in onPageFinished, which triggers the localStorage injection for H5
        // pages.
        binding.webView.loadUrl(url)
    }

    /**
     * This must run before loadCustomerServicePage so that the clients and DOM storage are in
     * place for the first load.
     */
    private fun setupWebView() {
        binding.webView.settings.apply {
            javaScriptEnabled = true
            // Without DOM storage, the localStorage.setItem calls in the injected script would
            // have no storage to write to.
            domStorageEnabled = true  // 关键：启用 LocalStorage
            cacheMode = WebSettings.LOAD_DEFAULT
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        // 启用第三方 Cookie 支持
        android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

        // 检查登录状态
        syncCookies()

        // 配置 WebChromeClient，拦截 console 输出且不转发到系统日志
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Returning true marks each console message as handled, so the WebView does not pass
            // it on to its default logging; the accessors read the message, line and source but
            // keep nothing.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    it.message()
                    it.lineNumber()
                    it.sourceId()
                }
                return true
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {
            // Every URL is loaded again in this same WebView, and returning true stops the system
            // from handing it to another app. A null url is ignored but still counts as handled.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // 处理所有链接在当前 WebView 中打开
                url?.let {
                    view?.loadUrl(it)
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Each finished load of an H5-site page repeats the injection, so navigation inside
            // the site writes the values again.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // H5 页面（含登录页）加载完成后注入 LocalStorage
                if (isH5Page(url)) {
                    injectTokenToLocalStorage()
                }
            }
        }
    }

    /**
     * 判断页面是否属于 H5 站点
     */
    private fun isH5Page(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val base = Uri.parse(RequestUrl.H5_BASE_URL)
        val target = Uri.parse(url)
        return target.scheme.equals(base.scheme, ignoreCase = true) &&
                target.host != null &&
                target.host.equals(base.host, ignoreCase = true) &&
                target.port == base.port
    }

    /**
     * 检查登录信息，未登录时提示
     */
    private fun syncCookies() {
        // This sets no cookies. It only shows a toast when the token or userId is empty, and the
        // page load goes ahead either way.
        val token = UserDataManager.getToken()
        val userId = UserDataManager.getUserId()
        UserDataManager.getUserDetail()
        
        if (token.isNullOrEmpty() || userId.isNullOrEmpty()) {
            Toaster.show("未登录，请先登录")
        }
    }

    /**
     * 在 WebView 中检查 localStorage 中的用户信息
     */
    private fun verifyLocalStorage() {
        // The three keys written by injectTokenToLocalStorage are read back. The console.log
        // output goes to onConsoleMessage, and the returned JSON string reaches a callback that
        // does nothing with it.
        binding.webView.evaluateJavascript("""
            (function() {
                var zwzUserDetail = localStorage.getItem('zwzUserDetail');
                var uid = localStorage.getItem('uid');
                var uid_fb = localStorage.getItem('uid_fb');
                console.log('zwzUserDetail:', zwzUserDetail ? 'EXISTS' : 'NULL');
                console.log('uid:', uid);
                console.log('uid_fb:', uid_fb);
                return JSON.stringify({hasZwzUserDetail: !!zwzUserDetail, hasUid: !!uid, hasUidFb: !!uid_fb, uid: uid});
            })();
        """.trimIndent()) {
            // 验证脚本执行完成后的回调：不做特殊处理
        }
    }

    override fun getViewBinding(): ActivityCustomerServiceBinding = ActivityCustomerServiceBinding.inflate(layoutInflater)

    override fun initData() {

    }

    /**
     * The fields must be set before setupWebView and loadCustomerServicePage, because the payload
     * is built from them. shopName falls back to a default word, which also appears in the
     * action-bar title.
     */
    override fun initView() {
        // 获取传递的商家信息参数
        shopId = intent.getStringExtra("shopId") ?: ""
        shopName = intent.getStringExtra("shopName") ?: "商家"
        orderId = intent.getStringExtra("orderId") ?: ""  // 获取订单ID
        shopLogo = intent.getStringExtra("shopLogo") ?: ""  // 获取店铺头像
        agentId = intent.getStringExtra("agentId") ?: ""  // 获取代理商ID
        productName = intent.getStringExtra("productName") ?: ""  // 获取商品名称
        mainImageUrl = intent.getStringExtra("mainImageUrl") ?: ""  // 获取商品主图
        skuTitle = intent.getStringExtra("skuTitle") ?: ""  // 获取商品SKU
        salePrice = intent.getDoubleExtra("salePrice", 0.0)  // 获取销售价格
        createTime = intent.getStringExtra("createTime") ?: ""  // 获取创建时间
        orderStatus = intent.getStringExtra("orderStatus") ?: ""  // 获取订单状态

        initActionbar("联系$shopName")
        setupWebView()
        loadCustomerServicePage()
    }

    override fun initEvent() {
    }

    /**
     * 返回键处理
     */
    override fun onBackPressed() {
        // Pages opened inside the chat are popped one by one before the activity closes.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
