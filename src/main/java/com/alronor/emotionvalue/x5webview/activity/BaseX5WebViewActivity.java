/*
 * Activity that hosts a FastWebView inside the binding's container and loads the URL passed in its
 * launch intent. initView builds the view, attaches the clients and registers the JavaScript
 * bridges; initData then reads the extras and loads the URL, so initData depends on initView
 * having run first. Messages arriving through the bridges go to handleH5Callback, which can end
 * the activity with RESULT_OK. BaseX5WebChromeClient writes the pending file callback and
 * permission request into this activity's fields. onActivityResult and onRequestPermissionsResult
 * then settle each one and clear it back to null.
 */
package com.alronor.emotionvalue.x5webview.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.dalranix.github.view.FastWebView;
import com.dalranix.github.view.config.FastCacheMode;
import com.alronor.emotionvalue.base.BaseActionbarActivity;
import com.alronor.emotionvalue.databinding.ActivityX5WebviewBinding;
import com.alronor.emotionvalue.x5webview.utils.WebViewJavaScriptFunction;

import java.io.File;
import java.io.FileInputStream;

public class BaseX5WebViewActivity extends BaseActionbarActivity<ActivityX5WebviewBinding> {
    /**
     * Links the picker launched in openFileChooseProcess to the branch in onActivityResult.
     */
    private static final int FILE_CHOOSER_REQUEST = 100;
    /**
     * Pending chooser callback: set by the chrome client, cleared after a single delivery.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Not final, because setTAG can replace it; the chrome client reads it through getTAG.
     */
    private String TAG = "BaseX5WebViewActivity";
    protected FastWebView mWebView;
    protected Activity mActivity;
    private ProgressBar progressBar;
    private boolean isHideActionbar;
    /**
     * Pending web permission request, held until the runtime permission result comes back.
     */
    private PermissionRequest mPermissionRequest;
    /**
     * Must match the literal 101 used by the chrome client when it asks for permissions.
     */
    private static final int REQUEST_PERMISSION_CODE = 101;
    private String url;
    /**
     * Defaults to 0 when the extra is absent; here it is only logged.
     */
    private int jumpPage;
    @Override
    public ActivityX5WebviewBinding getViewBinding() {
        return ActivityX5WebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        this.url = getIntent().getStringExtra("url");
        this.jumpPage = getIntent().getIntExtra("jumpPage", 0);
        // Defaults to true, so a launch through open(), which sets only "url", passes true to
        // initActionbar.
        this.isHideActionbar = getIntent().getBooleanExtra("isHideActionbar", true);
        this.initActionbar("", isHideActionbar);
        // Needs mWebView, which initWebView creates during initView.
        this.mWebView.loadUrl(this.url);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        this.mActivity=this;
        this.initWebView();
        this.initButtons();
    }
    public void initWebView() {
        // The view is created in code and added to the layout container, not inflated from the
        // layout.
        this.mWebView = new FastWebView(this);
        this.binding.webViewContainer.addView(this.mWebView);
        // Set WebView settings
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true); // Enable JavaScript
        // 使用反射设置混合内容模式
        final int mixedContentAlways = 0; // 如果总是允许可以使用 WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        try {
            WebSettings.class.getDeclaredMethod("setMixedContentMode", int.class).invoke(settings, mixedContentAlways);
        } catch (Exception e) {
            e.printStackTrace();
        }
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true); // Allow zooming
        settings.setDatabaseEnabled(true); // Enable database storage API
        settings.setAllowFileAccess(true); // Allow accessing file content URLs
        settings.setDomStorageEnabled(true); // Enable DOM storage
        settings.setMediaPlaybackRequiresUserGesture(false); // No user gesture required for media playback
        settings.setMixedContentMode(mixedContentAlways); // 使用混合内容模式

        mWebView.setCacheMode(FastCacheMode.FORCE);

        settings.setJavaScriptCanOpenWindowsAutomatically(true); // Allow JavaScript to open windows
        mWebView.setFocusable(true); // 确保 WebView 可以获取焦点
        mWebView.setFocusableInTouchMode(true); // 确保 WebView 在触摸模式下也可以获取焦点
        mWebView.requestFocus(); // 请求 WebView 获取焦点


        // Clients and bridges are attached here, before initData calls loadUrl, so they apply from
        // the first page.
        this.initWebViewClient();
        this.initWebChromeClient();
        this.initJavaScriptInterface();

    }
    /**
     * Registers four page-visible objects, "android", "androidBridge", "androidObj" and "pttq";
     * three of them route messages into handleH5Callback. Bridge methods run on a WebView
     * background thread, which is why handleH5Callback posts its UI work with runOnUiThread.
     */
    private void initJavaScriptInterface() {
        final Activity _activity=this;
        mWebView.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @Override
            public void onJsFunctionCalled(String tag) {

            }
            @JavascriptInterface
            public void openDebugX5() {
                mWebView.loadUrl("http://debugx5.qq.com");
            }
            @JavascriptInterface
            public void openWebkit() {
                startActivity(new Intent(_activity, SystemWebViewActivity.class));
            };
            @JavascriptInterface
            public void postMessage(String msg) {
                Log.i(TAG, "native get msg="+msg);
                handleH5Callback(msg);
            }
        }, "android");
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onReceiveMessageFromH5(String message) {
                Log.i(TAG, "Message from H5: " + message);
                handleH5Callback(message);
            }
        }, "androidBridge");
        // 添加 JavaScript 接口以接收来自 JavaScript 的消息
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onReceiveMessageFromH5(String message) {
                Log.i(TAG, "from H5: " + message);
                handleH5Callback(message);
            }
        }, "androidObj");
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void setPdfTitle() {
                Log.i(TAG, "setPdfTitle");
            }
        }, "pttq");
    }
    private void initWebChromeClient() {
        mWebView.setWebChromeClient(new BaseX5WebChromeClient(this, this, this));
    }
    /**
     * Static entry point to the private close path, usable by code that holds an instance.
     */
    public static void finishWithResult(BaseX5WebViewActivity activity) {
        activity.setResultOkAndFinish();
    }

    /**
     * setResult must come before finish for the caller to receive RESULT_OK.
     */
    private void setResultOkAndFinish() {
        setResult(RESULT_OK);
        finish();
    }

    private void initWebViewClient() {
        final Activity _activity = this;
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i(TAG, "onPageStarted: "+view);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "onPageFinished: " + view + ", url: " + url);
                Log.i(TAG, "onPageFinished: jumpPage: " + jumpPage);

                // Only after a page whose URL contains the e-sign result path finishes loading
                // does the page get the "esb" object.
                if (url.contains("https://www.esignblockchain.com/#/result")){
                    // 启用JavaScript支持
                    Log.i(TAG, "esb url:"+url);
                    mWebView.getSettings().setJavaScriptEnabled(true);
                    // 添加自定义接口到JavaScript环境中
                    mWebView.addJavascriptInterface(new BaseJavaScriptObject(), "esb");
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "onReceivedError: " + errorCode + ", description: " + description + ", url: " + failingUrl);
            }
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Requests whose URL contains "debugdebug" are answered from a local image file;
                // all other requests use the default loading.
                if (url.contains("debugdebug")) {
                    FileInputStream stream = null;
                    try {
                        stream = new FileInputStream(new File("/sdcard/1.png"));
                    } catch (Exception e) {

                    }
                    return new WebResourceResponse("image/*", "utf-8", stream);
                }
                return super.shouldInterceptRequest(view, request);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigating to exactly this javascript: URL closes the activity without setting a
                // result; returning true stops WebView from loading it.
                if (url.equals("javascript:window.history.go(-1)")) {
                    Log.i(TAG, "go back");
                    _activity.finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
    /**
     * Sets only "url", so jumpPage reads 0 and isHideActionbar reads true in the opened activity.
     */
    public static void open(Context context, String url) {
        Intent intent = new Intent(context, BaseX5WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
    private void initButtons() {
    }
    private void openFileChooseProcess(boolean mode) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setType("*/*");
        if (mode) {
            Log.e(TAG, "putExtra");
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(Intent.createChooser(i, "FileChooser"), FILE_CHOOSER_REQUEST);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with other request codes, or results arriving with no callback pending, pass
        // through untouched.
        if (requestCode == FILE_CHOOSER_REQUEST && mFilePathCallback != null) {
            // A cancelled picker delivers null, which settles the web chooser with no files.
            if (resultCode != Activity.RESULT_OK) {
                mFilePathCallback.onReceiveValue(null);
            } else if (intent == null || intent.getClipData() == null) {
                Uri result = intent == null ? null : intent.getData();
                Log.e(TAG, "" + result);

                mFilePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
            } else {
                // Multiple pick: copies each ClipData item; three items give an array of length 3.
                int numFiles = intent.getClipData().getItemCount();
                Uri[] files;
                files = new Uri[numFiles];
                for (int i = 0; i < numFiles; i++) {
                    files[i] = intent.getClipData().getItemAt(i).getUri();
                }
                mFilePathCallback.onReceiveValue(files);
            }

            // Cleared so a later result with the same code cannot deliver to an already settled
            // callback.
            mFilePathCallback = null;
        }
    }

    @Override
    public void onDestroy() {
        // The view is destroyed before super.onDestroy.
        if (this.mWebView != null) {
            this.mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION_CODE && mPermissionRequest != null) {
            // Starts false for an empty result array (an interrupted request), so that case
            // denies; [GRANTED, DENIED] also denies.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                mPermissionRequest.grant(mPermissionRequest.getResources());
            } else {
                mPermissionRequest.deny();
            }
            // Cleared so one runtime result settles the web request only once.
            mPermissionRequest = null;
        }
    }
    // 处理H5回调事件
    public void handleH5Callback(String message) {
        // 这里处理H5回调的message
        try {
            // 空消息或带有 back:true 的消息都会关闭页面
            if (message == null || message.isEmpty() || message.contains("\"back\":true") || message.contains("\"back\": true")||message.contains("back:true")) {
                // 在主线程中更新UI
                runOnUiThread(() -> {
                    // 返回结果并关闭页面
                    setResultOkAndFinish();
                });
            }
        } catch (Exception e) {
            // Reached only if the checks throw. A message such as {"back": false} matches none of
            // the patterns and is ignored without error.
            Log.e(TAG, "handleH5Callback error: " + e);
        }

    }
    /**
     * Called by the chrome client just before openFileChooser, so the callback is in place when
     * the result returns.
     */
    public static void setFilePathCallback(BaseX5WebViewActivity activity, ValueCallback<Uri[]> callback) {
        activity.mFilePathCallback = callback;
    }

    public static String getTAG(BaseX5WebViewActivity activity) {
        return activity.TAG;
    }

    public static void readJumpPage(BaseX5WebViewActivity activity) {
        int jumpPage = activity.jumpPage;
    }
    /**
     * Called by the chrome client on every web permission request, replacing any request still
     * pending.
     */
    public static void setPermissionRequest(BaseX5WebViewActivity activity, PermissionRequest permissionRequest) {
        activity.mPermissionRequest=permissionRequest;
    }

    public static void openFileChooser(BaseX5WebViewActivity activity, boolean mode) {
        activity.openFileChooseProcess(mode);
    }
    /**
     * Changes the tag used in the logs of both this activity and its chrome client.
     */
    public void setTAG(String TAG){
        this.TAG=TAG;
    }
    /**
     * Object exposed to the page as "esb" by the WebViewClient after the e-sign result page loads.
     */
    public class BaseJavaScriptObject {
        // 提供给 JavaScript 的接口方法

        @JavascriptInterface
        public void closePage() {
            LogUtils.d("closePage====");
            runOnUiThread(() -> {
            });
        }

    }

}
