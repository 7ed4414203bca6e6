/*
 * Hosts a web page for a URL: open starts the activity with the URL in the intent, and the init
 * methods bind the views, load that URL, and wire the back control and the title. When the page
 * asks for files, the WebView's value callback is kept in a field, and image or video requests go
 * to the presenter for capture. Back navigation walks page history before leaving. Static
 * accessors expose the presenter and the upload callback fields to other code. onDestroy detaches
 * and tears down the WebView before the base class runs.
 */
package com.alronor.emotionvalue.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.base.BaseActivity;
import com.alronor.emotionvalue.databinding.ActivityWebViewBinding;

import java.io.File;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> implements CustomChromeClient.WebTitleCallBack {

    private static final int REQUEST_FILE_CAMERA_CODE = 0X66;
    private static final int VIDEO_REQUEST = 0X78;
    private static final int IDENTIFY_CODE = 0X00;
    private WebViewPresenter mPresenter = new WebViewPresenter(this);
    private File mFileFromCamera;
    CustomWebView mWebView;
    FrameLayout mRootView;
    /**
     * mUploadMsg holds the single-Uri callback and mUploadMsgs the Uri-array callback. Each stays
     * set until it is replaced here or through the static setters.
     */
    private ValueCallback<Uri> mUploadMsg;
    private ValueCallback<Uri[]> mUploadMsgs;

    public static void open(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * intentPage is stored as an int extra, and initData reads it back with a default of 0.
     */
    public static void open(Context context, String url, int intentPage) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("intentPage", intentPage);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mWebView = binding.cwvWebView;
        mRootView = binding.flRootWebView;
        // The action bar title view may be absent from the layout, so each access checks for null
        // first.
        if (binding.getRoot().findViewById(R.id.actionbar_title) != null) {
            ((TextView)(binding.getRoot().findViewById(R.id.actionbar_title))).setText("加载中...");
        }
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        LogUtils.d("WebViewActivity url="+url);
        getIntent().getIntExtra("intentPage", 0);
        mWebView.loadUrl(url);
        mWebView.setOpenFileChooserCallBack(new CustomChromeClient.OpenFileChooserCallBack() {

            @SuppressLint("CheckResult")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                mUploadMsgs = filePathCallback;
                String acceptType = fileChooserParams.getAcceptTypes()[0];
                LogUtils.d("acceptType=====" + acceptType);
                if (acceptType.equals("image/*")) {
                    mPresenter.takePhoto();
                } else if (acceptType.equals("video/*")) {
                    mPresenter.recordVideo();
                } else {
                    // Any other type is answered at once with null, which cancels the page's
                    // request. The stored callback is then cleared so no later result reaches it.
                    LogUtils.d("showFileChooserCallBack: 非拍照和录像类型,类型为=" + acceptType);
                    filePathCallback.onReceiveValue(null);
                    mUploadMsgs = null;
                }
            }

            @SuppressLint("CheckResult")
            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> valueCallback, String acceptType) {
                mUploadMsg = valueCallback;
            }
        });
        mPresenter.webViewClient(mWebView, mRootView);
    }

    @Override
    public void initEvent() {
        // The back control exists only in some layouts. When present, it steps back in page
        // history and finishes the activity only when there is no history left.
        if (binding.getRoot().findViewById(R.id.actionbar_back_rl) != null) {
            binding.getRoot().findViewById(R.id.actionbar_back_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        finish();
                    }
                }

            });
        }
        // Registers this activity as the title receiver, so setWebTitle replaces the loading
        // placeholder once the page reports its title.
        mWebView.setWebTitleCallback(this);
    }

    @Override
    public void onDestroy() {
        // The WebView is removed from its parent first. Loading is stopped and JavaScript is
        // turned off before destroy releases it.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            // 释放资源
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    //方法重写 在这个方法中实现监听用户返回的操作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed. It goes back in page history when it can; otherwise the
        // presenter handles leaving instead of the activity finishing directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 监控/拦截/屏蔽返回键
            if (mWebView.canGoBack()) {
                // 返回到上一页面
                mWebView.goBack();
            } else {
                mPresenter.leave();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setWebTitle(String title) {
        if (binding.getRoot().findViewById(R.id.actionbar_title) != null) {
            ((TextView)(binding.getRoot().findViewById(R.id.actionbar_title))).setText(title);
        }
    }

    @Override
    public ActivityWebViewBinding getViewBinding() {
        return ActivityWebViewBinding.inflate(getLayoutInflater());
    }

    /**
     * Static accessors give outside code the presenter and the upload callbacks. Passing null to
     * either setter clears the pending callback.
     */
    public static WebViewPresenter getPresenter(WebViewActivity activity) {
        return activity.mPresenter;

    }

    public static void setUploadMsg(WebViewActivity activity, ValueCallback valueCallback) {
        activity.mUploadMsg = valueCallback;
    }

    public static void setUploadMsgs(WebViewActivity activity, ValueCallback filePathCallback) {
        activity.mUploadMsgs = filePathCallback;
    }
}
