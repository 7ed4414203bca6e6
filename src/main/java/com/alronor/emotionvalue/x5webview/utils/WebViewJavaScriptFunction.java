package com.alronor.emotionvalue.x5webview.utils;

/**
 * JS 交互接口：以 "android" 名称注入 WebView，H5 通过它回调原生；实现类另加 @JavascriptInterface 方法。
 */
public interface WebViewJavaScriptFunction {

    void onJsFunctionCalled(String tag);
}
