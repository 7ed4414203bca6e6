/*
 * Hosts a bridged WebView that loads a verification or signing page and turns its navigation, file
 * chooser and camera requests into Android activity results. Callers launch it through the
 * companion startActivity, which stores the "url" and "resultH5Url" extras. onCreate binds the
 * layout, initWebView installs the clients and the "notification" bridge handler, and
 * processExtraData then loads the page. Pending web upload callbacks live in uploadMessage and
 * uploadMessageAboveL; the inner chrome client sets them, and onActivityResult,
 * onRequestPermissionsResult and onPermissionCancel answer or clear them. Camera requests go
 * through requestCameraPermission, which uses request code 12 or 11 and, once granted, calls
 * enterTrtcFaceVerify or enterOldModeFaceVerify.
 */
package com.belretra.facesdk

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.belretra.facesdk.databinding.H5ActivityBinding
import com.belretra.facesdk.jsbridge.BridgeWebView
import com.belretra.facesdk.jsbridge.BridgeWebViewClient
import com.belretra.facesdk.jsbridge.NotificationBridgeHandler
import com.belretra.facesdk.utils.LogUtil

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class H5Activity : AppCompatActivity() {
    /**
     * Same object as binding.webview, assigned in initWebView. setupJSBridge and
     * BridgeWebViewClient reach the view through this field.
     */
    private var bridgeWebView: BridgeWebView? = null

    private lateinit var binding: H5ActivityBinding
    private var warningDialog: AlertDialog? = null
    /**
     * Prefix that marks the result page in processUrlLoading. While it is empty, no URL is treated
     * as the result page.
     */
    private var resultH5Url: String = ""
    /**
     * Stored by requestCameraPermission so later permission and settings callbacks can repeat the
     * same legacy-or-not branch.
     */
    private var belowApi21: Boolean = false
    /**
     * Single-Uri upload callback set by openFileChooser. It is reset to null after it receives a
     * value, so it is answered at most once through this field.
     */
    var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Multi-Uri upload callback set by onShowFileChooser and recordVideo. It is reset to null
     * after each delivery.
     */
    var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    private var webChromeClient: H5FaceWebChromeClient? = null
    /**
     * Starts empty and is replaced by the "url" extra, which may be null.
     */
    private var curUrl: String? = ""

    /**
     * 询问权限错误处理
     */
    private fun askPermissionError(): Unit {
        // Runs when camera permission is denied but the system would still show a rationale. The
        // toast is followed by resetReceive on the SDK singleton.
        Toast.makeText(this, "用户拒绝了权限,5秒后按钮可再点击", Toast.LENGTH_SHORT).show()
        WBH5FaceVerifySDK.getInstance().resetReceive()
    }

    /**
     * 判断权限是否被允许
     * @param permission
     * @return
     */
    private fun checkSdkPermission(permission: String): Int {
        return ContextCompat.checkSelfPermission(this@H5Activity, permission)
    }

    /**
     * 进入应用程序设置Activity
     * @param requestCode
     */
    private fun enterSettingActivity(requestCode: Int) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", applicationContext.packageName, null)
        )
        val packageManager: PackageManager = this@H5Activity.packageManager
        // resolveActivity returns null when no settings screen can handle the intent. In that case
        // nothing starts and no result comes back.
        packageManager.resolveActivity(intent, 0) ?: return
        // The result arrives in onActivityResult with the same code (11 or 12), and that branch
        // calls requestCameraPermission again to re-check the grant.
        startActivityForResult(intent, requestCode)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(): Unit {
        bridgeWebView = binding.webview
        // The SDK configures the view before any client is attached, so the clients below are not
        // replaced by it.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(binding.webview, this@H5Activity)
        
        // 设置JSBridge
        setupJSBridge()
        
        // Navigation decisions go to processUrlLoading through onCustomShouldOverrideUrlLoading.
        // The other overrides call super and only log.
        binding.webview.webViewClient = object : BridgeWebViewClient(bridgeWebView!!) {
            override fun onCustomPageFinished(view: WebView?, url: String?) {
                LogUtil.e("页面加载完成: $url")
            }
            
            override fun onCustomShouldOverrideUrlLoading(url: String?): Boolean {
                return processUrlLoading(binding.webview, url)
            }
            
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtil.e("页面开始加载: $url")
            }
            
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                LogUtil.e("页面加载错误: ${error?.description}, 错误代码: ${error?.errorCode}, URL: ${request?.url}")
            }
            
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
                LogUtil.e("SSL错误: ${error?.toString()}")
            }
        }
        
        // Kept in a field so the permission callbacks in the activity can reach
        // enterTrtcFaceVerify and enterOldModeFaceVerify.
        webChromeClient = H5FaceWebChromeClient(this@H5Activity)
        binding.webview.webChromeClient = webChromeClient
    }

    /**
     * android5.0以上上传文件回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, data: Intent?) {
        // Nothing is pending, for example because the value was already delivered, so there is no
        // one to answer.
        if (uploadMessageAboveL == null) {
            return
        }
        // Stays null on cancel or missing data, which reports to the WebView that no file was
        // chosen.
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val dataString: String? = data.dataString
                val clipData: ClipData? = data.clipData
                // Each clip item becomes one Uri. If dataString is also present, the next line
                // replaces the array with that single Uri. Example: 3 clip items plus a data URI
                // give a 1-element result.
                if (clipData != null) {
                    results = Array(clipData.itemCount) { i ->
                        val item: ClipData.Item = clipData.getItemAt(i)
                        val uri: Uri = item.uri
                        uri
                    }
                }
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
        }
        // Delivered once, then cleared so a second result cannot reach the same callback.
        uploadMessageAboveL?.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    /**
     * 权限关闭处理监听
     */
    private fun onPermissionCancel(): Unit {
        // Answers whichever upload callbacks are pending with null, meaning no file. With neither
        // pending it does nothing.
        if (uploadMessage == null && uploadMessageAboveL == null) {
            return
        }
        if (uploadMessage != null) {
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL?.onReceiveValue(null)
            uploadMessageAboveL = null
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(Activity.RESULT_OK, null))
            uploadMessageAboveL = null
        } else if (uploadMessage != null) {
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
        }
    }

    private fun openAppDetail(requestCode: Int): Unit {
        // Only the dialog opens here. The settings screen starts only if the user taps the
        // positive button.
        showWarningDialog(requestCode)
    }

    /**
     * 处理传入的相关参数
     */
    private fun processExtraData(): Unit {
        // There are two entry modes: a data URI carrying a "realnameUrl" query parameter, or the
        // extras written by the companion startActivity.
        val data = intent.data
        if (data != null) {
            /*
             人脸识别最终结果页的 url
             用户可以通过该url来查询认证是否成功
             */
            var realnameUrl = data.getQueryParameter("realnameUrl")
            if (!TextUtils.isEmpty(realnameUrl)) {
                // Any value not starting with "http" closes the activity after a toast. Example:
                // realnameUrl "abc" shows the toast and finishes without loading anything.
                if (!realnameUrl!!.startsWith("http") && !realnameUrl.startsWith("https")) {
                    Toast.makeText(this@H5Activity, "认证完成请调用接口查询结果", Toast.LENGTH_LONG).show()
                    this@H5Activity.finish()
                } else {
                    try {
                        realnameUrl = URLDecoder.decode(realnameUrl, "utf-8")
                        binding.webview?.loadUrl(realnameUrl)
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            curUrl = intent.getStringExtra("url")
            resultH5Url = intent.getStringExtra("resultH5Url") ?: ""
            // A URL with the "alipays" prefix is handed to another app through ACTION_VIEW. If
            // starting it throws, the code falls through and loads the URL in the WebView instead.
            if (curUrl?.startsWith("alipays") == true) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(curUrl)))
                    return
                } catch (ignored: Exception) {
                }
            }
            LogUtil.e("准备加载URL: $curUrl")
            // A missing "url" extra leaves the WebView blank.
            curUrl?.let { url ->
                LogUtil.e("开始加载WebView URL: $url")
                binding.webview?.loadUrl(url)
            }
        }
    }

    /**
     * Returns true when the activity handles the URL itself and false to let the WebView proceed.
     * A null url returns false.
     */
    private fun processUrlLoading(view: WebView?, url: String?): Boolean {
        url ?: return false
        LogUtil.e("拦截URL: $url")
        val uri = Uri.parse(url)
        if (uri.scheme == "http" || uri.scheme == "https") {
            if (resultH5Url.isNotEmpty() && url.startsWith(resultH5Url)) {
                uri.getBooleanQueryParameter("passed", false)
                uri.getQueryParameter("result")
                callback?.onH5FaceResult()
                finish()
            }
            // Every http or https URL is loaded explicitly into the given view and reported as
            // handled.
            view?.loadUrl(url)
            return true
        } else {
            // For the realBack prefix, "status=true" shows a toast and finishes. A missing or
            // false status keeps the page open, but the URL is still consumed.
            if (url.startsWith(SCHEMA_REAL)) {
                val status = uri.getBooleanQueryParameter("status", false)
                if (status) {
                    Toast.makeText(this@H5Activity, "认证成功", Toast.LENGTH_LONG).show()
                    this@H5Activity.finish()
                }
                return true
            } else if (url.startsWith(SCHEMA_SIGN)) {
                // "signResult" is checked before "tsignCode". For tsignCode, only the value "0"
                // counts as success. Example: "…signBack?tsignCode=0" toasts 签署成功. Every signBack
                // URL finishes the activity.
                if (url.contains("signResult")) {
                    val status = uri.getBooleanQueryParameter("signResult", false)
                    Toast.makeText(
                        this@H5Activity,
                        "签署结果：  signResult = $status",
                        Toast.LENGTH_LONG
                    ).show()
                } else if (url.contains("tsignCode")) {
                    val status = if ("0" == uri.getQueryParameter("tsignCode")) "签署成功" else "签署失败"
                    Toast.makeText(this@H5Activity, "签署结果： $status", Toast.LENGTH_LONG).show()
                }
                this@H5Activity.finish()
                return true
            } else if (uri.scheme == "alipays") {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                } catch (ignored: Exception) {
                }

            }
            // Any other scheme returns false, so the WebView handles it itself.
            return false
        }
    }

    /**
    H5人脸识别权限
     */
    private fun requestCameraPermission(trtc: Boolean, belowApi21: Boolean) {
        // Stored before any branch so that onActivityResult and onRequestPermissionsResult can
        // replay this call with the same value.
        this.belowApi21 = belowApi21
        if (checkSdkPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Both rationale branches make the same request. The trtc flag alone picks code 12 or
            // 11, and that code decides which branch onRequestPermissionsResult takes.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                if (trtc) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CAMERA),
                        PERMISSION_QUEST_TRTC_CAMERA_VERIFY
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CAMERA),
                        PERMISSION_QUEST_OLD_CAMERA_VERIFY
                    )
                }
            } else {
                if (trtc) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CAMERA),
                        PERMISSION_QUEST_TRTC_CAMERA_VERIFY
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CAMERA),
                        PERMISSION_QUEST_OLD_CAMERA_VERIFY
                    )
                }
            }
        } else {
            // The permission is already granted, so verification starts immediately without a
            // system prompt.
            if (trtc) {
                webChromeClient?.enterTrtcFaceVerify()
            } else {
                webChromeClient?.enterOldModeFaceVerify(belowApi21)
            }
        }
    }

    /**
     * 权限提示窗口
     * @param requestCode
     */
    private fun showWarningDialog(requestCode: Int): Unit {
        // The dialog cannot be cancelled. Both buttons dismiss it and clear warningDialog. The
        // positive button opens settings with the given request code, and the negative button
        // calls resetReceive instead.
        val builder = AlertDialog.Builder(this@H5Activity)
            .setTitle("权限申请提示")
            .setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！")
            .setPositiveButton("确定") { _, _ ->
                if (warningDialog != null && warningDialog?.isShowing == true) {
                    warningDialog?.dismiss()
                }
                warningDialog = null
                enterSettingActivity(requestCode)
            }
            .setNegativeButton("取消") { _, _ ->
                if (warningDialog != null && warningDialog?.isShowing == true) {
                    warningDialog?.dismiss()
                }
                warningDialog = null
                WBH5FaceVerifySDK.getInstance().resetReceive()
            }
            .setCancelable(false)
        // The dialog returned by show() is kept so onDestroy can dismiss it if it is still open.
        warningDialog = builder.show()
    }

    /**
     * 权限设置回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A video-capture result (2002) enters the when only with RESULT_OK. Any other result for
        // 2002 goes to onPermissionCancel, which answers pending callbacks with null. Every other
        // request code enters regardless of result. Example: 2002 with RESULT_CANCELED answers
        // null.
        if (resultCode == Activity.RESULT_OK || requestCode != RECORD_VIDEO_REQUEST_CODE) {
            when (requestCode) {
                RECORD_VIDEO_REQUEST_CODE -> {
                    // 处理录制视频的情况
                    val result: Array<Uri>? = data?.data?.let { arrayOf(it) }
                    uploadMessageAboveL?.onReceiveValue(result)
                    uploadMessageAboveL = null
                }
                FILE_CHOOSER_RESULT_CODE -> {
                    // 处理文件选择的情况
                    if (uploadMessage == null && uploadMessageAboveL == null) {
                        return
                    }
                    // This value serves only the single-Uri path. The multi-Uri path re-reads the
                    // intent in onActivityResultAboveL.
                    val result = if (resultCode != RESULT_OK) {
                        null
                    } else {
                        data?.data
                    }
                    if (uploadMessageAboveL != null) {
                        onActivityResultAboveL(requestCode, resultCode, data)
                    } else if (uploadMessage != null) {
                        uploadMessage?.onReceiveValue(result)
                        uploadMessage = null
                    }
                }
                // This code is reached after returning from the settings screen. The grant is
                // checked again with the stored belowApi21.
                PERMISSION_QUEST_OLD_CAMERA_VERIFY -> {
                    // 处理相机权限的情况
                    requestCameraPermission(false, belowApi21)
                }
                PERMISSION_QUEST_TRTC_CAMERA_VERIFY -> {
                    // 处理TRTC相机权限的情况
                    requestCameraPermission(true, belowApi21)
                }
                // Code 17 matches the one the companion startActivity uses. Results for it are
                // forwarded to the SDK, and both pending callbacks are cleared afterwards.
                REQUEST_CODE_H5 -> {
                    // 处理H5FaceVerify的情况
                    WBH5FaceVerifySDK.getInstance()
                        .receiveH5FaceVerifyResult(requestCode, resultCode, data)
                    uploadMessageAboveL = null
                    uploadMessage = null
                }
            }
        } else {
            onPermissionCancel()
        }
    }

    /**
     * 生命周期方法
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before initWebView and processExtraData, because both read
        // binding.webview.
        binding = H5ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWebView()
        // Runs after the clients are installed, so navigation from the loaded page goes through
        // processUrlLoading.
        processExtraData()
    }

    /**
     * 生命周期 方法
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            // Teardown errors are only printed, so the dialog cleanup below still runs.
            binding.webview?.removeAllViews()
            binding.webview?.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (warningDialog != null && warningDialog?.isShowing == true) {
            warningDialog?.dismiss()
        }
        warningDialog = null
    }

    /**
     * 生命周期 方法
     * @param intent
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so processExtraData reads the new data and extras instead of
        // the launch intent.
        setIntent(intent)
        processExtraData()
    }

    /**
     * 生命周期 方法
     */
    override fun onPause() {
        super.onPause()
        binding.webview?.onPause()
    }

    /**
     * 权限申请变回调
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // onPermissionCancel runs for every code except 11, even when the permission was granted.
        // For 11 it runs when the first result is missing or denied. Example: code 0, used by both
        // the storage and the video-camera requests, only reaches this line.
        if (requestCode != PERMISSION_QUEST_OLD_CAMERA_VERIFY || grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
            onPermissionCancel()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_QUEST_OLD_CAMERA_VERIFY) {
            // An empty result array, as in an interrupted request, leads to nothing beyond the
            // cancel above.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    webChromeClient?.enterOldModeFaceVerify(belowApi21)
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this@H5Activity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    Toast.makeText(
                        this@H5Activity,
                        "请前往设置->应用->权限中打开相机权限，否则功能无法正常运行",
                        Toast.LENGTH_LONG
                    ).show()
                    openAppDetail(PERMISSION_QUEST_OLD_CAMERA_VERIFY)
                } else {
                    askPermissionError()
                }
            }
        } else {
            // Mirrors the code-11 branch but shows no toast before the settings dialog.
            if (requestCode == PERMISSION_QUEST_TRTC_CAMERA_VERIFY && grantResults.isNotEmpty()) {
                val grantResult = grantResults[0]
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    webChromeClient?.enterTrtcFaceVerify()
                } else if (grantResult == PackageManager.PERMISSION_DENIED &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        this@H5Activity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    openAppDetail(PERMISSION_QUEST_TRTC_CAMERA_VERIFY)
                } else {
                    askPermissionError()
                }
            }
        }
    }

    /**
     * 生命周期 方法
     */
    override fun onResume() {
        super.onResume()
        binding.webview?.onResume()
    }

    /**
     * 生命周期 方法
     */
    override fun onStop() {
        super.onStop()
        binding.webview.stopLoading()
    }
    private fun setupJSBridge() {
        // Registers the "notification" handler, whose callbacks close the activity or log the
        // payloads received from the page.
        bridgeWebView?.registerHandler("notification", NotificationBridgeHandler(this, object : NotificationBridgeHandler.OnNotification {
            override fun backToFinish() {
                this@H5Activity.finish()
            }
            
            override fun businessResult(result: String) {
                LogUtil.e("收到业务结果: $result")
            }
            
            override fun onAgreementConfirmed() {
                // finish() only schedules closing, so continueAfterAgreement still runs right
                // after it in this call.
                this@H5Activity.finish()
                EsignSDK.getInstance().continueAfterAgreement()
            }
            
            override fun record(actionList: String) {
                LogUtil.e("收到录制请求: $actionList")
            }
        }))
        LogUtil.e("JSBridge处理器注册完成")
    }
    
    /**
     * Receives WebView chrome events and keeps the PermissionRequest, view and chooser parameters
     * in fields. The activity's permission handling later calls enterTrtcFaceVerify or
     * enterOldModeFaceVerify, which act on those stored values.
     */
    inner class H5FaceWebChromeClient(private val activity: H5Activity?) : WebChromeClient() {
        private var request: PermissionRequest? = null
        private var webView: WebView? = null
        private var fileChooserParams: WebChromeClient.FileChooserParams? = null

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            this.webView = webView
            this@H5Activity.uploadMessageAboveL = filePathCallback
            this.fileChooserParams = fileChooserParams
            var isVideo = false
            val acceptTypes = fileChooserParams.acceptTypes
            val count = acceptTypes.size
            for (index in 0 until count) {
                val type = acceptTypes[index]
                if (type.contains("video")) {
                    isVideo = true
                }
            }
            if (isVideo) {
                // The SDK receives the callback first. Only when recordVideoForApi21 returns false
                // does local capture run, or the camera is requested with code 0 if permission is
                // missing.
                WBH5FaceVerifySDK.getInstance().setmUploadCallbackAboveL(filePathCallback)
                val recorded = WBH5FaceVerifySDK.getInstance()
                    .recordVideoForApi21(webView, uploadMessageAboveL, activity, fileChooserParams)
                if (!recorded) {
                    if (ContextCompat.checkSelfPermission(
                            activity!!,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        recordVideo(filePathCallback)
                    } else {
                        if (activity != null) {
                            // Code 0 equals REQUEST_PERMISSION_STORAGE. For that code
                            // onRequestPermissionsResult only runs onPermissionCancel.
                            ActivityCompat.requestPermissions(
                                activity, arrayOf(
                                    Manifest.permission.CAMERA
                                ), 0
                            )
                        }
                    }
                }
            } else {
                openFileInput(webView.context)
            }
            // Returning true tells the WebView that the app now owns filePathCallback.
            return true
        }

        override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        /**
         * Every JavaScript confirm is accepted at once, and no dialog is shown.
         */
        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            result.confirm()
            return true
        }

        /**
         * api21以下web端文件上传回调
         */
        override fun openFileChooser(valueCallback: ValueCallback<Uri>?, acceptType: String, capture: String?) {
            // This is the pre-Lollipop path. It stores the callback and accept type, shares the
            // callback with the SDK, and requests the camera in legacy mode with belowApi21 set to
            // true.
            this@H5Activity.uploadMessage = valueCallback
            this.acceptType = acceptType
            WBH5FaceVerifySDK.getInstance().setmUploadMessage(uploadMessage)
            activity?.requestCameraPermission(false, true)
        }

        /**
         * Read by enterOldModeFaceVerify when the legacy recording starts.
         */
        private var acceptType: String? = null

        override fun onPermissionRequest(request: PermissionRequest) {
            // Kept until the permission outcome. requestCameraPermission(true, …) leads to
            // enterTrtcFaceVerify, which grants it.
            this.request = request
            activity?.requestCameraPermission(true, false)
        }

        /**
         * Grants every resource the page asked for once a request with an origin is stored. With
         * no stored request, it navigates back if history allows. A request without an origin does
         * nothing.
         */
        fun enterTrtcFaceVerify() {
            val permissionRequest = request
            if (permissionRequest != null && permissionRequest.origin != null) {
                permissionRequest.grant(permissionRequest.getResources())
                permissionRequest.origin
            } else if (request == null) {
                if (this.webView != null && webView!!.canGoBack()) {
                    webView!!.goBack()
                }
            }
        }

        /**
         * Returns true only when the SDK reports that recording started for the chosen legacy or
         * Lollipop-and-later path.
         */
        fun enterOldModeFaceVerify(belowApi21: Boolean): Boolean {
            if (belowApi21) {
                val recorded = WBH5FaceVerifySDK.getInstance().
                recordVideoForApiBelow21(this@H5Activity.uploadMessage, acceptType,activity)
                if (recorded) {
                    return true
                }
            } else {
                val recorded = WBH5FaceVerifySDK.getInstance().
                recordVideoForApi21(webView, this@H5Activity.uploadMessageAboveL,activity,fileChooserParams)
                if (recorded) {
                    return true
                }
            }
            return false
        }

        private fun openFileInput(context: Context) {
            val checkSelfPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // On Android 13 and later the picker opens without checking READ_EXTERNAL_STORAGE.
            if (checkSelfPermission == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                // If no app handles GET_CONTENT, nothing starts and the pending callback stays
                // set.
                if (i.resolveActivity(context.packageManager) != null) {
                    activity?.startActivityForResult(
                        Intent.createChooser(i, "Image Chooser"),
                        FILE_CHOOSER_RESULT_CODE
                    )
                }
            } else {
                // Uses code 0, so after the grant the picker is not reopened by
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(
                    activity!!, arrayOf(
                        Manifest.permission
                            .READ_EXTERNAL_STORAGE
                    ), REQUEST_PERMISSION_STORAGE
                )
            }
        }

        private fun recordVideo(filePathCallback: ValueCallback<Array<Uri>>) {
            // Re-stored here because onActivityResult delivers the recording through
            // uploadMessageAboveL.
            this@H5Activity.uploadMessageAboveL = filePathCallback
            try {
                val i = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                i.putExtra("android.intent.extras.CAMERA_FACING", 1)
                // The result comes back under RECORD_VIDEO_REQUEST_CODE. If starting the capture
                // throws, the error is only printed and the callback stays pending.
                this@H5Activity.startActivityForResult(i, RECORD_VIDEO_REQUEST_CODE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * These request codes are matched in onActivityResult and onRequestPermissionsResult. Code
         * 0 is shared by the storage request and the camera request in onShowFileChooser.
         */
        const val FILE_CHOOSER_RESULT_CODE = 10000
        const val RECORD_VIDEO_REQUEST_CODE = 2002
        const val REQUEST_PERMISSION_STORAGE = 0
        const val REQUEST_CODE_H5 = 17
        const val PERMISSION_QUEST_OLD_CAMERA_VERIFY = 11
        const val PERMISSION_QUEST_TRTC_CAMERA_VERIFY = 12
        
        /**
         * Matched by startsWith in processUrlLoading, so query parameters may follow the prefix.
         */
        const val SCHEMA_REAL = "esign://demo/realBack"
        const val SCHEMA_SIGN = "esign://demo/signBack"

        /**
         * Static, so it is set before launch and read by any instance. processUrlLoading invokes
         * it when the result page is reached.
         */
        var callback: EsignSDK.FaceH5VerifyCallback? = null

        /**
         * 启动H5Activity
         * @param context
         * @param url
         */
        @JvmStatic
        fun startActivity(context: Activity, url: String, resultH5Url:String) {
            // Started for a result with REQUEST_CODE_H5, so the caller's onActivityResult receives
            // code 17 when this activity finishes.
            val intent = Intent(context, H5Activity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("resultH5Url", resultH5Url)
            context.startActivityForResult(intent, REQUEST_CODE_H5)
        }
    }
}
