/*
 * Hosts a platform WebView created in code and added to the binding's container, with JavaScript,
 * DOM storage and autoplay enabled. initView builds and configures the view; initData loads the
 * "url" extra and shows it in the address field; initEvent wires the load, reload and exit
 * buttons. initData and the button listeners use mWebView, so initView must run first. Back steps
 * through page history before leaving.
 */
package com.alronor.emotionvalue.x5webview.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alronor.emotionvalue.base.BaseActionbarActivity;
import com.alronor.emotionvalue.databinding.ActivityX5Webview2Binding;

/**
 * 系统内核 WebView 页面：打开 extra "url"，标题取 extra "title"（为空时用网页标题）。
 * 签约公证、合同查看在此打开；不带 url 打开时为空白页，可在地址栏输入地址加载。
 */
public class SystemWebViewActivity extends BaseActionbarActivity<ActivityX5Webview2Binding> {
    private WebView mWebView;
    private String title;

    /**
     * Either extra may be null, and initView and initData handle both cases.
     */
    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, SystemWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public ActivityX5Webview2Binding getViewBinding() {
        return ActivityX5Webview2Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        // A missing title shows as empty until onReceivedTitle fills it from the page.
        initActionbar(title == null ? "" : title);
        mWebView = new WebView(this);
        binding.webViewContainer.addView(mWebView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            // 公证页需要在 H5 中调用相机；相机权限已由打开方申请
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grants every resource the page requests, with no prompt.
                request.grant(request.getResources());
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page title is used only when no title was passed in.
                if (title == null || title.isEmpty()) {
                    setActionbarTitle(pageTitle == null ? "" : pageTitle);
                }
            }
        });
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // Without a url the page stays blank and the address field stays empty.
        if (url != null && !url.isEmpty()) {
            binding.urlEdit.setText(url);
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void initEvent() {
        // Loads whatever is in the address field, trimmed.
        binding.urlLoad.setOnClickListener(v -> mWebView.loadUrl(binding.urlEdit.getText().toString().trim()));
        binding.btnReload.setOnClickListener(v -> mWebView.reload());
        binding.btnExit.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        // The null check covers the case where initView has not run.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The WebView is destroyed before the superclass teardown.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
