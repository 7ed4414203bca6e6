/*
 * Shows an agreement text that HtmltextWebViewModel fetches for a platform, in one of two modes
 * fixed by the launch intent: a CustomWebView that renders HTML, or an inflated TextView that
 * shows plain text. initView creates the view model and adds exactly one of these views to the
 * swipe refresh layout. initData then observes the toast and data LiveData and starts the first
 * load, and pull-to-refresh starts a later load. Each response stops the refresh spinner and fills
 * whichever view exists, and HTML first passes through wrapHtmlForMobile, which adds a viewport
 * and CSS.
 */
package com.alronor.emotionvalue.activity.webview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.agreement.BusinessContractResponse
import com.alronor.emotionvalue.databinding.ActivityHtmltextWebviewBinding
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.viewmodel.HtmltextWebViewModel
import com.alronor.emotionvalue.webview.CustomWebView
import kotlin.text.Regex

class HtmltextWebActivity : BaseActionbarActivity<ActivityHtmltextWebviewBinding>() {

    lateinit var viewModel: HtmltextWebViewModel
    private lateinit var title: String
    private var platform: String? = null // 平台标识
    private var webView: CustomWebView? = null
    private var tvContent: TextView? = null
    /**
     * Read once in initView, and both initView and showContractContent branch on it, so only the
     * view created for that mode is ever non-null.
     */
    private var isHtmlText = true // 显示模式：true=HTML文本，false=纯文本

    override fun getViewBinding(): ActivityHtmltextWebviewBinding {
        return ActivityHtmltextWebviewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[HtmltextWebViewModel::class.java]

        title = intent.getStringExtra("title") ?: ""
        // The "" fallback means platform is never null after this, so the later `?: ""` guards
        // never change the value.
        platform = intent.getStringExtra("platform") ?: ""
        isHtmlText = intent.getBooleanExtra("isHtmlText", true)

        initActionbar(title)
        observeLoading(viewModel)

        binding.swipeRefreshLayout.setColorSchemeColors(
            Color.parseColor("#00c2c2"),
            Color.parseColor("#00a8b5"),
            Color.parseColor("#009ea8")
        )

        // 根据 isHtmlText 标志初始化相应的视图
        if (isHtmlText) {
            // 网页文本模式：初始化 WebView
            webView = CustomWebView(applicationContext).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            // The content view is added at runtime as a child of the refresh layout, so pulling
            // down on the page triggers refreshData.
            binding.swipeRefreshLayout.addView(webView)
        } else {
            // 正常文本模式：初始化 TextView
            val contentView = LayoutInflater.from(this)
                .inflate(R.layout.layout_htmltext_text, null)
            tvContent = contentView.findViewById(R.id.tvContent)
            binding.swipeRefreshLayout.addView(contentView)
        }

        binding.swipeRefreshLayout.setOnRefreshListener { refreshData() }
    }

    override fun initData() {
        // A null message does nothing. A non-null one is shown, then clearToast is called and the
        // spinner is stopped, so a failed refresh does not leave the indicator spinning.
        viewModel.toastMessage.observe(this) { msg -> showToastAndStopRefresh(msg) }
        viewModel.dataMessage.observe(this) { response -> showContractContent(response) }
        // The first load passes true, while refreshData passes false for pull-to-refresh reloads.
        // Both use the same platform.
        viewModel.loadData(true, platform ?: "")
    }

    override fun initEvent() {}

    private fun showToastAndStopRefresh(msg: String?) {
        msg?.let {
            Toaster.showShort(it)
            viewModel.clearToast()
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun showContractContent(response: BusinessContractResponse) {
        // The spinner stops on every response, even one whose selected field is null and shows
        // nothing.
        binding.swipeRefreshLayout.isRefreshing = false
        if (isHtmlText) {
            // 网页文本显示模式：使用 WebView
            val htmlContent = if (AppConfigManager.isHide()) {
                // 审核模式：优先使用 auditYinsiHtmlContent，为空时回退到 htmlContent
                response.auditYinsiHtmlContent?.takeIf { it.isNotBlank() }
                    ?: response.htmlContent
            } else {
                // 正常模式：使用原htmlContent
                response.htmlContent
            }
            // When both HTML fields are null, nothing is loaded and the WebView keeps its previous
            // content.
            htmlContent?.let {
                // The base URL is null, so relative links or image paths in the content have no
                // page address to resolve against.
                webView?.loadDataWithBaseURL(
                    null,
                    wrapHtmlForMobile(it),
                    "text/html",
                    "utf-8",
                    null
                )
            }
        } else {
            // 普通文本显示模式：使用 TextView
            response.yinsistr?.let {
                // A null yinsistr leaves the TextView's existing text unchanged.
                tvContent?.text = it
            }
        }
    }

    private fun refreshData() {
        viewModel.loadData(false, platform ?: "")
    }

    /**
     * There are three cases. Input with "<html" and "<head" gets a meta tag and style block
     * inserted right after the first head tag. Input with "<html" but no "<head" gets a new head
     * placed after the html tag. Anything else, for example "<p>Hi</p>", becomes "<!DOCTYPE
     * html><html><head>…</head><body><p>Hi</p></body></html>". In each regex, $1 puts the original
     * tag's attributes back, as in "<head id=x>" → "<head id=x>\n<meta…".
     */
    private fun wrapHtmlForMobile(html: String): String {
        return if (html.contains("<html")) {
            // 已经是完整的HTML文档，注入viewport和CSS来优化移动端显示
            if (html.contains("<head")) {
                // 有head标签，在head中注入meta和style
                html.replaceFirst(
                    Regex("(?i)<head([^>]*)>"),
                    "<head$1>\n" +
                            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0\">\n" +
                            "<style>\n" +
                            "            body { margin: 12px 16px; font-size: 15px; line-height: 1.7; word-break: break-word; color: #333; }\n" +
                            "            p, span, div { max-width: 100%; }\n" +
                            "            img { max-width: 100%; height: auto; }\n" +
                            "        </style>\n"
                )
            } else {
                // 没有head标签，在html标签后添加head
                html.replaceFirst(
                    Regex("(?i)<html([^>]*)>"),
                    "<html$1><head>" +
                            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0\">" +
                            "<style>\n" +
                            "            body { margin: 12px 16px; font-size: 15px; line-height: 1.7; word-break: break-word; color: #333; }\n" +
                            "            p, span, div { max-width: 100%; }\n" +
                            "            img { max-width: 100%; height: auto; }\n" +
                            "        </style></head>"
                )
            }
        } else {
            // 纯文本或片段HTML，包装成完整文档
            """<!DOCTYPE html><html><head><meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0"><style>
            body { margin: 12px 16px; font-size: 15px; line-height: 1.7; word-break: break-word; color: #333; }
            p, span, div { max-width: 100%; }
            img { max-width: 100%; height: auto; }
        </style></head><body>$html</body></html>"""
        }
    }

    companion object {
        /**
         * 打开合同协议页面
         *
         * @param context 上下文
         * @param title 页面标题
         * @param platform 平台标识
         * @param isHtmlText 显示模式：true=网页文本模式（HTML|htmlContent），false=普通文本模式（纯文本|yinsistr）
         */
        fun open(context: Context, title: String, platform: String, isHtmlText: Boolean = true) {
            // The title, platform and display mode are passed only as extras, and initView reads
            // them back under the same keys.
            context.startActivity(Intent(context, HtmltextWebActivity::class.java)
                .putExtra("title", title)
                .putExtra("platform", platform)
                .putExtra("isHtmlText", isHtmlText)
            )
        }
    }
}
