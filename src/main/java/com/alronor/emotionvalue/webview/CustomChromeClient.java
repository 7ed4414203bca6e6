/*
 * Bridges WebView browser events to a host-supplied ProgressBar and two optional callbacks. Load
 * progress drives the bar's visibility and value, and received titles go to the title callback.
 * File-chooser requests from both the Uri-array and the single-Uri entry points are handed to the
 * file chooser callback, which does the choosing. Geolocation requests are answered through a
 * modal dialog built on the bar's context. Both callbacks start null and are set later through the
 * setters; until then, titles and chooser requests are not forwarded.
 */
package com.alronor.emotionvalue.webview;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.LogUtils;

public class CustomChromeClient extends WebChromeClient {
    private static final String TAG = "CustomChromeClient";
    /**
     * Updated from onProgressChanged. Its context also builds the geolocation dialog, so the
     * constructor must receive a non-null bar.
     */
    private ProgressBar mProgressBar;
    private OpenFileChooserCallBack mOpenFileChooserCallBack;
    private WebTitleCallBack webTitleCallBack;

    public CustomChromeClient(ProgressBar progressBar) {
        this.mProgressBar = progressBar;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage msg) {
        // Writes each page console message to the debug log with its line number and source, and
        // returns true to mark the message as handled.
        LogUtils.d("1050 webview控制台信息   message=" + msg.message() + "   ,lineNumber= " + msg.lineNumber() + " sourceId "
                + msg.sourceId());
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {

        // The dialog cannot be dismissed without a choice. Each button answers the callback for
        // this origin with allow or deny and a false retain flag, so the decision is not
        // remembered for later requests.
        new AlertDialog.Builder(mProgressBar.getContext())
                .setMessage(origin + " 请求获取您的位置信息")
                .setCancelable(false)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
        //注意调用父类方法
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Exactly 100 counts as finished and hides the bar. Any lower value, for example 40, shows
        // the bar and sets its progress to 40, which also brings it back when a new page starts
        // loading.
        if (newProgress == 100) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (this.webTitleCallBack != null) {
            webTitleCallBack.setWebTitle(title);
        }
    }

    /**
     * Hands the page's multi-file callback and its parameters to the host. Returning true tells
     * the WebView the request is being handled, so the host must eventually call onReceiveValue on
     * that callback.
     */
    @Override
    @TargetApi(21)
    public boolean onShowFileChooser(final WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback, fileChooserParams);
        }
        return true;
    }

    /**
     * The three-argument and one-argument forms both funnel into the two-argument form. The
     * capture hint is dropped, and the one-argument form passes an empty accept type.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        openFileChooser(valueCallback, acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        openFileChooser(valueCallback, "");
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.openFileChooserCallBack(valueCallback, acceptType);
        }
    }

    public void setOpenFileChooserCallBack(OpenFileChooserCallBack openFileChooserCallBack) {
        this.mOpenFileChooserCallBack = openFileChooserCallBack;
    }

    public void setWebTitleCallBack(WebTitleCallBack webTitleCallBack) {
        this.webTitleCallBack = webTitleCallBack;
    }

    /**
     * Implemented by the host to pick files. openFileChooserCallBack serves the single-Uri path
     * and showFileChooserCallBack serves the Uri-array path.
     */
    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }

    public interface WebTitleCallBack {
        void setWebTitle(String title);
    }
}
