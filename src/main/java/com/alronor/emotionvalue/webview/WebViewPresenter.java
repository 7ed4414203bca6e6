/*
 * Connects a WebView-hosting activity to the camera, the video recorder, external apps and page
 * error handling. takePhoto and recordVideo request runtime permissions and then launch the system
 * camera for result. The hosting activity later hands that result back through processPhoto or
 * processVideo, which deliver a URI to the page's pending file-chooser callbacks. takePhoto and
 * processPhoto share mFileFromCamera: takePhoto points it at a fresh file for the camera to write
 * into, and processPhoto compresses that file. webViewClient installs a download listener and a
 * WebViewClient that shows an error layout on main-frame network failures and sends non-web URL
 * schemes to other apps.
 */
package com.alronor.emotionvalue.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.base.BaseApplication;
import com.alronor.emotionvalue.utils.MyLogUtils;
import com.alronor.emotionvalue.utils.photo.ZpImageUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

public class WebViewPresenter implements WebViewCallback {
    /**
     * Request code the photo capture is started with; the hosting activity receives the camera
     * result under this code.
     */
    private static final int REQUEST_FILE_CAMERA_CODE = 0x66;
    /**
     * Width, height and size limits, passed in this order to ZpImageUtil.compressImage by
     * processPhoto.
     */
    public static final int COMPRESS_MIN_WIDTH = 675;
    public static final int COMPRESS_MIN_HEIGHT = 900;
    public static final int IMAGE_COMPRESS_SIZE_DEFAULT = 400;
    /**
     * Request code for the video capture started by startRecord.
     */
    private static final int VIDEO_REQUEST = 0x78;


    /**
     * Must be an Activity because of the casts below, and a FragmentActivity for the permission
     * requests.
     */
    private Context mContext;
    private String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    /**
     * Initial target in the public DCIM folder, named by the construction time in milliseconds.
     * takePhoto replaces it with a newly timestamped file before each capture, and processPhoto
     * acts only if the file exists.
     */
    private File mFileFromCamera = new File(filePath, System.currentTimeMillis() + ".jpg");

    public WebViewPresenter(Context context) {
        mContext = context;
    }

    /**
     * Launches the system video recorder for result under VIDEO_REQUEST after checking that the
     * device has any camera; without one it shows a toast and returns.
     */
    private void startRecord() {
        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            Toaster.showShort("设备无摄像头");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // A quality extra of 1 asks for high quality, and the duration limit below is in seconds,
        // so recordings stop after 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 设置时间限制
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        ((Activity) mContext).startActivityForResult(intent, VIDEO_REQUEST);
    }

    @Override
    public void leave() {
        ((Activity) mContext).finish();
    }

    @Override
    public void processPhoto(ValueCallback<Uri> mUMUMessage, ValueCallback<Uri[]> mFilePathCallback) {
        // Does nothing when the camera never wrote the file, for example after a cancelled
        // capture, so in that case neither callback is invoked.
        if (mFileFromCamera != null && mFileFromCamera.exists()) {
            String absolutePath = mFileFromCamera.getAbsolutePath();
            File imgFile = ZpImageUtil.compressImage(mContext, absolutePath, COMPRESS_MIN_WIDTH, COMPRESS_MIN_HEIGHT, IMAGE_COMPRESS_SIZE_DEFAULT);
            Uri localUri = Uri.fromFile(imgFile);
            // Asks the media scanner to index the compressed file so gallery apps can list it.
            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
            mContext. sendBroadcast(localIntent);

            Uri uriImgFile = Uri.fromFile(imgFile);

            // The single-URI callback gets the original capture path parsed as a URI, while the
            // multi-URI callback below gets a file URI of the compressed copy.
            if (mUMUMessage != null) {
                mUMUMessage.onReceiveValue(Uri.parse(absolutePath));
            }
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(new Uri[]{uriImgFile});
            }
        }
    }

    @Override
    public void processVideo(ValueCallback<Uri> mUMUMessage, ValueCallback<Uri[]> mFilePathCallback, int requestCode,
                             int resultCode, Intent data) {
        // With no pending callback there is nothing to answer, so the result is dropped.
        if (null == mUMUMessage && null == mFilePathCallback)
            return;
        // Example: a cancelled recording returns RESULT_CANCELED, so result is null. The multi-URI
        // callback then receives an empty array and the single-URI callback receives Uri.EMPTY, so
        // the page's file request is completed rather than left pending.
        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();

        // When both callbacks are set, only the multi-URI one is answered.
        if (mFilePathCallback != null) {
            if (resultCode == Activity.RESULT_OK && result != null) {
                mFilePathCallback.onReceiveValue(new Uri[]{result});
            } else {
                mFilePathCallback.onReceiveValue(new Uri[0]);
            }
        } else if (mUMUMessage != null) {
            if (resultCode == Activity.RESULT_OK) {
                mUMUMessage.onReceiveValue(result);
            } else {
                mUMUMessage.onReceiveValue(Uri.EMPTY);
            }
        }
    }

    @Override
    public void recordVideo() {
        // Requests camera, storage and microphone together; recording starts only when every one
        // of them is granted.
        XXPermissions.with((FragmentActivity) mContext)
                .permission(Permission.CAMERA)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // A partial grant, for example camera and storage without the microphone,
                        // starts nothing here.
                        if (all) {
                            startRecord();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // never is true when a permission was permanently denied, so the toast
                        // points the user to the settings instead of asking again.
                        if (never) {
                            Toaster.showShort("请在设置中开启相机、存储和录音权限");
                        } else {
                            Toaster.showShort("需要相机、存储和录音权限才能录制视频");
                        }
                    }
                });
    }

    @Override
    public void takePhoto() {
        // 动态申请权限
        XXPermissions.with((FragmentActivity) mContext)
                .permission(Permission.CAMERA)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // The camera starts once camera and storage are granted; the microphone
                        // is not needed for photos.
                        if (permissions.contains(Permission.CAMERA) && permissions.contains(Permission.READ_EXTERNAL_STORAGE)) {
                            if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                                Toaster.showShort("设备无摄像头");
                                return;
                            }
                            //生成图片文件
                            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
                            // A new timestamped file for each capture is what processPhoto later
                            // reads, so it must be set before the camera is launched.
                            mFileFromCamera = new File(filePath, System.currentTimeMillis() + ".jpg");

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            Uri uri;
                            // Apps targeting above API 23 cannot pass file URIs to other apps, and
                            // on Android 7.0 and later doing so throws. The camera therefore gets
                            // a content URI from FileProvider, and the authority must match the
                            // provider declared for the app.
                            if (mContext.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.M) {
                                String authority = mContext.getPackageName() + ".fileprovider";
                                uri = FileProvider.getUriForFile(mContext, authority, mFileFromCamera);
                            } else {
                                uri = Uri.fromFile(mFileFromCamera);
                            }

                            // 拍照后保存照片到指定路径
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                            // Launching can still fail with a SecurityException if a permission is
                            // revoked between the grant and this call. The exception is logged and
                            // reported with a toast instead of crashing.
                            try {
                                ((Activity) mContext).startActivityForResult(intent, REQUEST_FILE_CAMERA_CODE);
                            } catch (SecurityException e) {
                                // 捕获权限异常，提示用户
                                MyLogUtils.e("WebViewPresenter", "启动相机失败：权限被撤销", e);
                                Toaster.showShort("相机权限不足，请检查权限设置");
                            }
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        if (never) {
                            Toaster.showShort("请在设置中开启相机、存储和录音权限");
                        } else {
                            Toaster.showShort("需要相机、存储和录音权限才能拍照");
                        }
                    }
                });
    }

    @Override
    public void webViewClient(WebView webView, FrameLayout rootView) {
        // Downloads are not handled inside the WebView. The URL goes to whichever app handles
        // browsable VIEW intents, and if none exists the failure is only logged.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                MyLogUtils.e("WebViewPresenter", "无可处理下载的应用", e);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                int errorCode = error.getErrorCode();
                // Only these three main-frame network failures replace the page with the error
                // layout. Other errors leave the WebView visible.
                if (request.isForMainFrame() && (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_UNSUPPORTED_SCHEME || errorCode == ERROR_CONNECT)) {
                    // Example: a main-frame DNS failure (ERROR_HOST_LOOKUP) hides the WebView and
                    // adds the error layout to rootView. If rootView is null, the page is hidden
                    // with nothing shown in its place.
                    webView.setVisibility(View.GONE);
                    View errorView = View.inflate(mContext, R.layout.webview_error_view, null);
                    if (rootView != null) {
                        rootView.addView(errorView);
                    }

                }
            }

            // Decides who handles each URL. Returning true means the app has handled or dropped
            // the URL, while the superclass result (false) lets the WebView load it itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String mUrl = uri.toString();

                if (BaseApplication.DEBUG) {
                    Map<String, String> headers = request.getRequestHeaders();
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                        }
                    }
                }

                // The VIEW intent is launched only when some app resolves it. Otherwise control
                // falls through to the final return true, so the URL is not loaded at all.
                if (mUrl.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(mUrl));
                        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                            mContext.startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mUrl.startsWith("mailto:")) {
                    // 启动邮箱
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    // The mailto, tel and sms branches hand the URI to the matching system action
                    // (compose, dial, message) and reach return true below, so the WebView never
                    // tries to load them; a missing handler is only logged.
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        MyLogUtils.e("WebViewPresenter", "无可处理的应用", e);
                    }
                } else if (mUrl.startsWith("tel:")) {
                    // 通话
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        MyLogUtils.e("WebViewPresenter", "无可处理的应用", e);
                    }
                } else if (mUrl.startsWith("sms:")) {
                    // 发送短信
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        MyLogUtils.e("WebViewPresenter", "无可处理的应用", e);
                    }
                } else if (mUrl.contains("cardloan://com.xiaoying")) {
                    // Any URL containing this scheme text is redirected to a fixed app-store web
                    // page instead of being loaded.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://android.myapp.com/myapp/detail.htm?apkName=com.xiaoying.cardloan&ADTAG=mobile"));
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        MyLogUtils.e("WebViewPresenter", "无可处理的应用", e);
                    }
                } else if (mUrl.startsWith("alipays:") || mUrl.startsWith("alipay")) {
                    // If no app accepts the payment URL, startActivity throws and a dialog offers
                    // to open a download page in a browser; the negative button just closes the
                    // dialog.
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(mContext)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        try {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                        } catch (ActivityNotFoundException e) {
                                            MyLogUtils.e("WebViewPresenter", "无可处理的应用", e);
                                        }
                                    }
                                }).setNegativeButton("取消", null)
                                .show();
                    }

                } else if (!mUrl.startsWith("https://wx.tenpay.com")) {
                    // Every other URL, except the payment-page prefix tested below, is loaded in
                    // this same WebView, and the method returns true so the default handling does
                    // not load it a second time.
                    view.loadUrl(mUrl);
                }
                // For this prefix the superclass default (false) is returned, so the WebView loads
                // the page through its own navigation instead of through loadUrl.
                if (mUrl.startsWith("https://wx.tenpay.com")) {
                    // 设置 shouldOverrideUrlLoading 的Return值为调用父类方法，访问网页
                    return super.shouldOverrideUrlLoading(view, mUrl);
                }
                return true;
            }
        });
    }

}
