/*
 * A WebView that, on construction, builds its own horizontal progress bar, adds it as a child and
 * wires it to a CustomChromeClient, then applies fixed settings for JavaScript, storage, caching
 * and layout. All three constructors run the same setup, so the chrome client exists before either
 * setter can be called. The setters only forward the host's file chooser and title callbacks to
 * that client.
 */
package com.alronor.emotionvalue.webview;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alronor.emotionvalue.R;

public class CustomWebView extends WebView {

    /**
     * Created in initWebView by every constructor. Both setters dereference it.
     */
    private CustomChromeClient webChromeClient;

    public CustomWebView(Context context) {
        super(context);
        initWebView(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView(context);
    }

    private void initWebView(Context context) {

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);

        // Full width and 6 tall. LayoutParams sizes are raw pixels, not dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 6);
        progressBar.setLayoutParams(layoutParams);

        // The progress drawable has two layers: an empty base, and a left-anchored horizontal clip
        // whose inner drawable is replaced by the app's progress layer list, so that layer is
        // revealed from the left as the level rises.
        GradientDrawable background = new GradientDrawable();
        ClipDrawable dr = new ClipDrawable(background, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        dr.setDrawable(getResources().getDrawable(R.drawable.web_view_progress_layer_list));
        GradientDrawable background3 = new GradientDrawable();
        Drawable[] drawables = new Drawable[2];
        drawables[0] = background3;
        drawables[1] = dr;
        LayerDrawable progressBarDrawable = new LayerDrawable(drawables);
        progressBar.setProgressDrawable(progressBarDrawable);
        // The bar becomes a child view of this WebView, so it lives inside the WebView's own view
        // hierarchy.
        addView(progressBar);

        webChromeClient = new CustomChromeClient(progressBar);
        setWebChromeClient(webChromeClient);

        WebSettings webSettings = getSettings();
        //不支持缩放
        webSettings.setSupportZoom(false);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // 启用支持javascript
        webSettings.setJavaScriptEnabled(true);

        // Every load bypasses the HTTP cache, while DOM storage and the database keep page data
        // separately.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);// 允许使用localstorage、sessionstorage等
        webSettings.setDatabaseEnabled(true);// 开启数据库缓存
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Requests focus at creation so the page can take key input.
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.requestFocus();

    }

    public void setOpenFileChooserCallBack(CustomChromeClient.OpenFileChooserCallBack openFileChooserCallBack) {
        webChromeClient.setOpenFileChooserCallBack(openFileChooserCallBack);
    }
    public void setWebTitleCallback(CustomChromeClient.WebTitleCallBack webTitleCallback) {
        webChromeClient.setWebTitleCallBack(webTitleCallback);
    }


}
