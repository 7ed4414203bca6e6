/*
 * Lists what a WebView helper supplies: starting photo or video capture, handling capture results
 * with the two upload callbacks, leaving the page, and installing a client on a WebView within its
 * frame.
 */
package com.alronor.emotionvalue.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

public interface WebViewCallback {

	void processPhoto(ValueCallback<Uri> valueCallback, ValueCallback<Uri[]> filePathCallback);

	void processVideo(ValueCallback<Uri> valueCallback, ValueCallback<Uri[]> filePathCallback,int requestCode, int resultCode, Intent data);

	void leave();

	void webViewClient(WebView webView, FrameLayout frameLayout);

	void takePhoto();

	void recordVideo();
}
