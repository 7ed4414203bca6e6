/*
 * Hosts a web chat page in a WebView that is built in code and placed beneath the other children
 * of a root frame layout. initView sizes a top spacer to a quarter of the screen height, builds
 * the WebView with its clients and script bridges, and prepares one shared animator. initData then
 * loads the "url" Intent extra; it uses a safe call, so the WebView must already exist for
 * anything to load. Keyboard visibility drives the animator to collapse or restore the spacer,
 * while page-opened file pickers and camera capture share one pending callback that
 * onActivityResult fills and clears. Messages from three bridge names can close the activity with
 * RESULT_OK.
 */
package com.alronor.emotionvalue.activity.ai_chat

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.Toaster
import com.dalranix.github.view.FastWebView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.databinding.ActivityAiChatBinding
import com.alronor.emotionvalue.permissions.util.PermissionUtils
import com.alronor.emotionvalue.utils.DensityUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.webview.CustomChromeClient
import com.alronor.emotionvalue.x5webview.activity.SystemWebViewActivity
import com.alronor.emotionvalue.x5webview.utils.WebViewJavaScriptFunction

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AIChatActivity : BaseActionbarActivity<ActivityAiChatBinding>(),
    CustomChromeClient.WebTitleCallBack {
    /**
     * Last URL seen by onPageStarted or onPageFinished, first set from the Intent extra in
     * initData; the reload button does nothing while it is null.
     */
    private var url: String? = null
    private var mWebView: FastWebView? = null
    /**
     * One animator serves both collapse and expand of the top spacer. initView creates it with a
     * 150 ms duration, onKeyboardChanged sets its start and end values before each run, and
     * onDestroy cancels it and drops its listeners.
     */
    private var va: ValueAnimator? = null
    /**
     * Remembers the answer given in the in-app microphone dialog, so a later audio request, with
     * system permission already held, is granted without asking again. Any denial resets it to
     * false.
     */
    var hasPermissionAudio = false
    /**
     * Pending WebView file-chooser callback. At most one is held: a new chooser request first
     * answers the old one with null, and each result is delivered once, after which the field is
     * cleared.
     */
    var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Request code shared by the generic file picker and the image picker, so both results go
     * through the same branch of onActivityResult.
     */
    val FILE_CHOOSER_REQUEST = 100

    //区分自定义Permission请求码
    val REQUEST_PERMISSION_CODE = 101
    /**
     * Marks camera results. Their image is read from cameraImageUri, not from the result Intent.
     */
    val REQUEST_CAMERA_TAKE = 102

    // 在类中定义变量存储拍摄的图片Uri
    private var cameraImageUri: Uri? = null

    companion object {
        /**
         * 处理h5返回结果
         *
         * @param activity
         * @param jsMessage
         */
        private fun handleH5Callback(
            activity: AIChatActivity,
            jsMessage: String?
        ) {
            // Matching is a plain substring search on the raw text, not JSON parsing, so only the
            // three spellings below count. For example {"back":true} and {"back": true} close the
            // page, but {"back" : true} does not. A null or empty message also closes it. Bridge
            // methods are called off the UI thread, which is why finishing is posted with
            // runOnUiThread.
            MyLogUtils.i(BaseActivity.TAG, "handleH5Callback: $jsMessage")
            try {
                // 消息为空，或包含"back":true或类似标志
                if (jsMessage == null || jsMessage.isEmpty() ||
                    jsMessage.contains("\"back\":true") ||
                    jsMessage.contains("\"back\": true") ||
                    jsMessage.contains("back:true")
                ) {
                    // 在UI线程中执行finish操作
                    activity.runOnUiThread { finishWithResult(activity) }
                }
            } catch (e: Exception) {
                MyLogUtils.e(BaseActivity.TAG, "handleH5Callback error: ${e.message}")
            }
        }

        /**
         * RESULT_OK is set before finish so the caller sees success; finish is the overridden
         * version that plays the slide-out animation.
         */
        private fun finishWithResult(activity: AIChatActivity) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        private fun updateTopViewHeight(
            params: ViewGroup.LayoutParams,
            activity: AIChatActivity,
            animator: ValueAnimator
        ) {
            // The animator runs on int values, so animatedValue is parsed back to Int. Status bar
            // alpha is one minus the spacer's fraction of full height: with topViewHeight 600, a
            // value of 150 gives 0.75, 0 gives 1 and 600 gives 0.
            val value = animator.animatedValue.toString().toInt()
            params.height = value
            activity.binding.viewTop.layoutParams = params
            activity.binding.viewStatusBar.alpha =
                1 - value.toFloat() / activity.topViewHeight
        }

        /**
         * When the keyboard appears and the spacer is not yet collapsed, it animates from
         * topViewHeight to 0 on a white background. When the keyboard hides and the spacer is not
         * at full height, the rounded background returns and it animates back. The isRunning check
         * drops any event that arrives mid-animation instead of reversing it, and the height
         * argument is not used.
         */
        private fun onKeyboardChanged(
            activity: AIChatActivity,
            isVisible: Boolean,
            height: Int
        ) {
            val params = activity.binding.viewTop.layoutParams
            if (isVisible) {
                if (params.height != 0) {
                    activity.va?.let { va ->
                        if (!va.isRunning) {
                            activity.binding.rlContent.setBackgroundColor(Color.WHITE)
                            va.setIntValues(activity.topViewHeight, 0)
                            va.start()
                        }
                    }
                }
            } else {
                if (params.height != activity.topViewHeight) {
                    activity.va?.let { va ->
                        if (!va.isRunning) {
                            activity.binding.rlContent.background =
                                ContextCompat.getDrawable(activity.baseContext, R.drawable.bg_top_circle)
                            va.setIntValues(0, activity.topViewHeight)
                            va.start()
                        }
                    }
                }
            }
        }

        private fun onCloseClicked(activity: AIChatActivity, view: View) {
            activity.finish()
        }

        /**
         * Wired to the error overlay's click listener, so tapping the error screen reloads the
         * current page.
         */
        private fun onReloadClicked(activity: AIChatActivity, view: View) {
            if (activity.url != null) {
                activity.mWebView?.reload()
            }
        }
    }

    /**
     * 创建图片文件
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // createTempFile adds its own unique part after the prefix, so two shots in the same
        // second still get separate files. If getExternalFilesDir returns null, createTempFile
        // falls back to the default temp directory.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir =
            getExternalFilesDir(Environment.DIRECTORY_PICTURES) // 存储到应用的外部私有目录
        return File.createTempFile(
            "JPEG_" + timeStamp + "_",
            ".jpg",
            storageDir
        )
    }


    override fun getViewBinding(): ActivityAiChatBinding {
        return ActivityAiChatBinding.inflate(layoutInflater)
    }


    /**
     * A quarter of the display height, set in initView. It is the expand target and the divisor
     * for the status bar alpha.
     */
    private var topViewHeight = 0

    private fun initWebView() {
        // Inserted at index 0 so the WebView is drawn beneath the other children of flRootWebView,
        // such as the error and progress views.
        mWebView = FastWebView(this)
        binding.flRootWebView.addView(mWebView, 0)
        val settings = mWebView!!.settings
        settings.javaScriptEnabled = true
        try {
            val clazz = WebSettings::class.java
            val method =
                clazz.getDeclaredMethod("setMixedContentMode", Int::class.javaPrimitiveType)
            method.invoke(settings, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        settings.allowFileAccess = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true

        // 允许媒体自动播放（语音、视频等）
        settings.mediaPlaybackRequiresUserGesture = false
        // 然后启用混合内容
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // 允许通过JavaScript打开新窗口
        settings.javaScriptCanOpenWindowsAutomatically = true

        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        // Focus is taken here so the page's text fields can receive keyboard input.
        mWebView!!.isFocusable = true
        mWebView!!.isFocusableInTouchMode = true
        mWebView!!.requestFocus()
        // Clients and bridges are attached here, once settings are in place and before initData
        // loads any URL.
        initWebViewClient()
        initWebChromeClient()
        initJavaScriptInterface()
    }

    private fun initWebViewClient() {
        mWebView!!.webViewClient = object : WebViewClient() {
            // This older String overload is the one overridden. A navigation to exactly this
            // javascript: string closes the activity instead; every other URL gets default
            // handling.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // 检查是否有JavaScript方法名为window.history.go(-1)
                if (url == "javascript:window.history.go(-1)") {
                    MyLogUtils.i(TAG, "JavaScript called window.history.go(-1)")
                    finish() // 执行实际的后退操作
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Subresource failures, such as a missing image, are ignored; only main-frame
                // failures show the error overlay. isClickable serves as the error flag for the
                // current load.
                if (request != null && !request.isForMainFrame) return
                binding.rlError.visibility = View.VISIBLE
                binding.rlError.isClickable = true
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                if (request != null && !request.isForMainFrame) return
                binding.rlError.visibility = View.VISIBLE
                binding.rlError.isClickable = true
            }

            // The overlay is hidden only if no error was flagged during this load. Because
            // onPageStarted clears the flag, a successful reload removes an earlier error screen.
            // For one specific result page an extra "esb" interface is added; WebView applies
            // interfaces added this way from the next page load on.
            override fun onPageFinished(view: WebView?, url: String) {
                MyLogUtils.i(TAG, "onPageFinished, view:$view, url:$url")
                this@AIChatActivity.url = url
                if (url.contains("https://www.esignblockchain.com/#/result")) {
                    MyLogUtils.i(TAG, "onPageFinished addJavascriptInterface")
                    mWebView!!.settings.javaScriptEnabled = true
                    mWebView!!.addJavascriptInterface(BaseJavaScriptObject(), "esb")
                }
                if (!binding.rlError.isClickable) binding.rlError.visibility = View.GONE
            }

            // Clears the error flag at the start of each load so that onPageFinished can tell
            // whether this load failed.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                MyLogUtils.i(TAG, "onPageStarted, view:$view, url:$url")
                binding.rlError.isClickable = false
                this@AIChatActivity.url = url
            }

            // Older error callback. Unlike the newer overload above, it has no frame check and
            // shows the overlay for any failure it reports.
            override fun onReceivedError(
                webView: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                MyLogUtils.e(
                    TAG, "onReceivedError: " + errorCode + ", description: "
                            + description + ", url: " + failingUrl
                )
                binding.rlError.visibility = View.VISIBLE
                binding.rlError.isClickable = true
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {
                val url = request.url.toString()
                if (url.contains("debugdebug")) {
                    MyLogUtils.i("AterDebug", "shouldInterceptRequest")
                    var fileInputStream: FileInputStream? = null
                    try {
                        fileInputStream = FileInputStream(File("/sdcard/1.png"))
                    } catch (ignore: Exception) {
                    }
                    return WebResourceResponse("image/*", "utf-8", fileInputStream)
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
    }

    //原生和H5web交互协议
    private fun initJavaScriptInterface() {
        // JS交互协议AndroidJavascript
        mWebView!!.addJavascriptInterface(object : WebViewJavaScriptFunction {
            // Only methods marked @JavascriptInterface are callable from page script as
            // window.android; this interface method is not, and it stays empty.
            override fun onJsFunctionCalled(tag: String?) {
            }

            @JavascriptInterface
            fun openWebkit() {
                startActivity(
                    Intent(
                        this@AIChatActivity,
                        SystemWebViewActivity::class.java
                    )
                )
            }

            @JavascriptInterface
            fun openDebugX5() {
                mWebView!!.loadUrl("http://debugx5.qq.com")
            }

            // Forwards the page's message to handleH5Callback, which decides whether to close.
            @JavascriptInterface
            fun postMessage(jsmessage: String?) {
                MyLogUtils.i(TAG, "postMessage received: $jsmessage")
                handleH5Callback(this@AIChatActivity, jsmessage)
            }
        }, "android")

        // JS交互协议-androidBridge
        mWebView!!.addJavascriptInterface(object {
            @JavascriptInterface
            fun onReceiveMessageFromH5(jsmessage: String?) {
                MyLogUtils.i(TAG, "androidBridge.onReceiveMessageFromH5 received: $jsmessage")
                handleH5Callback(this@AIChatActivity, jsmessage)
            }
        }, "androidBridge")

        // JS交互协议-androidObj
        mWebView!!.addJavascriptInterface(object {
            @JavascriptInterface
            fun onReceiveMessageFromH5(jsmessage: String?) {
                MyLogUtils.i(TAG, "androidObj.onReceiveMessageFromH5 received: $jsmessage")
                handleH5Callback(this@AIChatActivity, jsmessage)
            }
        }, "androidObj")

        // JS交互协议-pttq
        mWebView!!.addJavascriptInterface(object {
            @JavascriptInterface
            fun setPdfTitle() {
                MyLogUtils.i(TAG, "setPdfTitle")
            }
        }, "pttq")
    }

    /**
     * 定义在window上弹窗效果，一般是不需要自己去做的，而是由原生容器处理。这里仅作为展示
     */
    private fun initWebChromeClient() {
        // Every dialog below is non-cancelable and each of its buttons answers the JsResult. The
        // page's script stays blocked in alert, confirm or prompt until one of them is pressed.
        mWebView!!.setWebChromeClient(object : WebChromeClient() {
            override fun onJsBeforeUnload(
                webView: WebView?,
                url: String?,
                message: String?,
                jsResult: JsResult
            ): Boolean {
                AlertDialog.Builder(this@AIChatActivity)
                    .setTitle("页面即将跳转").setMessage(message)
                    .setPositiveButton(
                        "OK"
                    ) { _, _ -> jsResult.confirm() }.setNegativeButton(
                        "Cancel"
                    ) { _, _ -> jsResult.cancel() }.setCancelable(false).show()
                return true
            }

            override fun onJsAlert(
                webView: WebView?,
                url: String?,
                message: String?,
                jsResult: JsResult
            ): Boolean {
                AlertDialog.Builder(this@AIChatActivity)
                    .setTitle("JS弹窗Override").setMessage(message).setPositiveButton(
                        "OK"
                    ) { _, _ -> jsResult.confirm() }.setCancelable(false).show()
                return true
            }

            override fun onJsConfirm(
                webView: WebView?,
                url: String?,
                message: String?,
                jsResult: JsResult
            ): Boolean {
                AlertDialog.Builder(this@AIChatActivity)
                    .setTitle("JS弹窗Override").setMessage(message).setPositiveButton(
                        "OK"
                    ) { _, _ -> jsResult.confirm() }.setNegativeButton(
                        "Cancel"
                    ) { _, _ -> jsResult.cancel() }.setCancelable(false).show()
                return true
            }

            override fun onJsPrompt(
                webView: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                jsPromptResult: JsPromptResult
            ): Boolean {
                // Only an OK button exists, so the prompt always confirms with the typed text,
                // which may be empty; the field is masked like a password.
                val editText = EditText(this@AIChatActivity)
                editText.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
                AlertDialog.Builder(this@AIChatActivity)
                    .setTitle("JS弹窗Override").setMessage(message).setView(editText)
                    .setPositiveButton(
                        "OK"
                    ) { _, _ -> jsPromptResult.confirm(editText.text.toString()) }
                    .setCancelable(false).show()
                return true
            }

            //监听页面加载进度
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                MyLogUtils.i(TAG, "onProgressChanged, newProgress:$newProgress, view:$view")
                if (newProgress < 100) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            }

            // 监听加载的页面标题
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Null or empty titles are skipped, so the previous title stays in the action bar.
                super.onReceivedTitle(view, title)
                MyLogUtils.i(TAG, "title=$title")
                if (title.isNullOrEmpty()) {
                    return
                }
                this@AIChatActivity.setTitle(title)
            }

            // Any earlier callback is answered with null first so it is not left pending. Only the
            // first accept type is checked, and capture takes precedence over it. For example,
            // acceptTypes ["image/png", "application/pdf"] without capture opens the image picker,
            // and ["application/pdf"] opens the generic picker. Returning true tells WebView the
            // app will answer the callback.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams
            ): Boolean {
                MyLogUtils.i(TAG, "openFileChooser: " + fileChooserParams.mode)
                if (mFilePathCallback != null) {
                    mFilePathCallback!!.onReceiveValue(null)
                }
                mFilePathCallback = filePathCallback

                // 获取接受的文件类型
                var accept = ""
                val acceptTypes = fileChooserParams.acceptTypes
                if (acceptTypes.isNotEmpty()) {
                    accept = acceptTypes[0]
                }

                // 检查是否需要打开相机
                if (fileChooserParams.isCaptureEnabled) {
                    // 检查相机权限
                    PermissionUtils.requestPermissionCallBack(
                        this@AIChatActivity,
                        object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: List<String>,
                                allGranted: Boolean
                            ) {
                                openCamera()
                            }

                            override fun onDenied(
                                permissions: List<String>,
                                doNotAskAgain: Boolean
                            ) {
                                Toaster.show("需要相机权限才能拍摄")
                                if (mFilePathCallback != null) {
                                    mFilePathCallback!!.onReceiveValue(null)
                                }
                                mFilePathCallback = null
                            }
                        },
                        Manifest.permission.CAMERA
                    )
                } else {
                    // 根据MIME类型等特征进行判断
                    if (accept.contains("image")) {
                        openImageChooser()
                    } else {
                        openFileChooseProcess(fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE)
                    }
                }
                return true
            }

            // Camera and microphone resources are mapped to Android permissions; other resource
            // types add nothing. If nothing maps, the request is denied. If all mapped permissions
            // are held, audio requests go through a one-time in-app dialog and others are granted
            // at once. Otherwise only the missing ones are requested. For example, [VIDEO, AUDIO]
            // with camera held but microphone not requests RECORD_AUDIO alone. Grants always pass
            // the full request.resources.
            override fun onPermissionRequest(request: PermissionRequest) {
                MyLogUtils.i(TAG, "onPermissionRequest: " + request.resources.contentToString())
                val permissions = ArrayList<String>()
                for (res in request.resources) {
                    if (res == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                        permissions.add(Manifest.permission.CAMERA)
                    } else if (res == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                        permissions.add(Manifest.permission.RECORD_AUDIO)
                    }
                }
                // 检查当前权限
                val needRequest: MutableList<String> = ArrayList()
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(this@AIChatActivity, permission)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        needRequest.add(permission)
                    }
                }
                if (needRequest.isEmpty()) {
                    // 已有权限，直接授予 WebView
                    MyLogUtils.i(TAG, "已有权限，直接授予 WebView")
                    // Reached when every mapped permission is already held; an empty list here
                    // means no resource mapped at all.
                    if (permissions.isEmpty()) {
                        request.deny()
                    } else if (permissions.contains(Manifest.permission.RECORD_AUDIO)) {
                        if (!hasPermissionAudio) {
                            AlertDialog.Builder(this@AIChatActivity).setTitle(R.string.warm_prompt)
                                .setMessage(getString(R.string.apply_to_use_your_microphone))
                                .setPositiveButton(
                                    getString(R.string.permit)
                                ) { dialog, _ ->
                                    request.grant(request.resources)
                                    hasPermissionAudio = true
                                    dialog.dismiss()
                                }.setNegativeButton(
                                    getString(R.string.refuse)
                                ) { dialog, _ ->
                                    request.deny()
                                    hasPermissionAudio = false
                                    dialog.dismiss()
                                }.setCancelable(false).show()
                        } else {
                            request.grant(request.resources);
                        }

                    } else {
                        request.grant(request.resources)
                    }
                } else {
                    // 请求权限
                    MyLogUtils.i(TAG, "请求权限: $needRequest")
                    PermissionUtils.requestPermissionCallBack(
                        this@AIChatActivity,
                        object : OnPermissionCallback {
                            // Any successful system grant sets hasPermissionAudio, even if only
                            // the camera was requested.
                            override fun onGranted(
                                permissions: List<String>,
                                allGranted: Boolean
                            ) {
                                // 授予 WebView 权限
                                request.grant(request.resources)
                                hasPermissionAudio = true
                            }

                            override fun onDenied(
                                permissions: List<String>,
                                doNotAskAgain: Boolean
                            ) {
                                Toaster.show("需要麦克风权限才能发送语音")
                                hasPermissionAudio = false
                                request.deny()
                            }
                        },
                        *needRequest.toTypedArray<String>()
                    )
                }
            }
        })
    }


    /**
     * ACTION_GET_CONTENT with any MIME type. EXTRA_ALLOW_MULTIPLE is added only when the page
     * asked for MODE_OPEN_MULTIPLE, and a multiple pick comes back in clipData.
     */
    fun openFileChooseProcess(isCanChoseMoreThanOneFile: Boolean) {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_DEFAULT)
        i.type = "*/*"
        //是否能选取不止一个文件
        if (isCanChoseMoreThanOneFile) {
            Log.e(TAG, "putExtra")
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        startActivityForResult(Intent.createChooser(i, "FileChooser"), FILE_CHOOSER_REQUEST)
    }

    /**
     * Uses ACTION_OPEN_DOCUMENT limited to openable images. It shares FILE_CHOOSER_REQUEST, so its
     * result is read the same way as the generic picker's.
     */
    fun openImageChooser() {
        val getImageIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        getImageIntent.addCategory(Intent.CATEGORY_OPENABLE)
        getImageIntent.type = "image/*"
        ActivityCompat.startActivityForResult(this, getImageIntent, FILE_CHOOSER_REQUEST, null)
    }

    /**
     * The content URI is stored before launching because the camera writes to EXTRA_OUTPUT and its
     * result Intent carries no image; onActivityResult reads cameraImageUri. The authority must
     * match a FileProvider registered as package name plus ".fileprovider", or getUriForFile
     * throws.
     */
    fun openCamera() {
        val photoFile: File
        try {
            photoFile = createImageFile()
        } catch (ex: Exception) {
            return
        }

        val photoUri = FileProvider.getUriForFile(
            this,
            packageName + ".fileprovider",
            photoFile
        )
        cameraImageUri = photoUri

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)

        try {
            // A SecurityException here answers the pending chooser with null so the page is not
            // left waiting.
            startActivityForResult(takePictureIntent, REQUEST_CAMERA_TAKE)
        } catch (e: SecurityException) {
            // 捕获相机权限相关异常，通常是权限被撤销
            MyLogUtils.e(TAG, "启动相机失败：相机权限被撤销", e)
            Toaster.show("相机权限不足，请检查权限设置")

            // 通知 WebView 中的 JavaScript 回调（表示操作被取消）
            if (mFilePathCallback != null) {
                mFilePathCallback!!.onReceiveValue(null)
            }
            mFilePathCallback = null
        }
    }


    /**
     * Reads the launch URL; url!! throws if the extra is missing while the WebView exists.
     */
    public override fun initData() {
        url = intent.getStringExtra("url")
        MyLogUtils.i(TAG, "AIChatActivity url= $url")
        mWebView?.loadUrl(url!!)
    }


    private fun listenKeyboard() {
        // height is passed along, but onKeyboardChanged only uses isVisible.
        setOnKeyboardListener { isVisible, height -> onKeyboardChanged(this, isVisible, height) }
    }

    /**
     * Order matters: topViewHeight must be set before the animator runs because it is both a
     * target and a divisor. params1 is the spacer's LayoutParams object, captured once; every
     * animation frame writes its height and assigns it back.
     */
    public override fun initView() {
        val statusView = binding.viewStatusBar
        setupImmersiveStatusBar(statusView)
        val display = DensityUtils.getDisplay(this)
        val params = binding.viewTop.layoutParams
        topViewHeight = (display.heightPixels * 1.0f / 4).toInt()
        params.height = topViewHeight
        binding.viewTop.layoutParams = params
        initWebView()
        va = ValueAnimator()
        va!!.duration = 150
        val params1 = binding.viewTop.layoutParams
        va?.addUpdateListener { animation -> updateTopViewHeight(params1, this, animation) }
    }

    public override fun initEvent() {
        binding.ivClose.setOnClickListener { view -> onCloseClicked(this, view) }
        // The error overlay is clickable only while an error is flagged, so taps reach
        // onReloadClicked just then.
        binding.rlError.setOnClickListener { view -> onReloadClicked(this, view) }
        listenKeyboard()
    }

    /**
     * Lifecycle calls are passed to the WebView so it pauses and resumes its own work along with
     * the activity.
     */
    public override fun onResume() {
        super.onResume()
        if (mWebView != null) {
            mWebView!!.onResume()
        }
    }

    public override fun onPause() {
        super.onPause()
        if (mWebView != null) {
            mWebView!!.onPause()
        }
    }

    /**
     * Every close path goes through here, including the close button and handleH5Callback, so all
     * of them get the bottom slide-out animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.push_bottom_out)
    }


    public override fun onStop() {
        super.onStop()
    }

    /**
     * Any pending chooser is answered with null so the page is not left waiting. The WebView is
     * cleared, pointed at about:blank and removed from its parent before destroy, then nulled so
     * later null checks skip it.
     */
    public override fun onDestroy() {
        super.onDestroy()
        if (mFilePathCallback != null) {
            mFilePathCallback!!.onReceiveValue(null)
        }
        mFilePathCallback = null
        if (mWebView != null) {
            mWebView!!.removeAllViews()
            mWebView!!.clearFormData()
            mWebView!!.clearMatches()
            mWebView!!.clearSslPreferences()
            mWebView!!.clearDisappearingChildren()
            mWebView!!.clearAnimation()
            mWebView!!.clearCache(true)
            mWebView!!.clearHistory()
            mWebView!!.loadUrl("about:blank")
            if (mWebView != null) {
                binding.flRootWebView.removeView(mWebView)
                mWebView!!.destroy()
                mWebView = null
            }
        }
        // Cancelling and removing listeners stops update callbacks from touching binding after the
        // activity is gone.
        if (va != null) {
            va!!.cancel()
            va!!.removeAllListeners()
            va!!.removeAllUpdateListeners()
        }
    }

    /**
     * Titles come from onReceivedTitle instead, so this callback does nothing.
     */
    override fun setWebTitle(title: String?) {}

    /**
     * Back moves through the WebView's history first. Only when there is none does it fall through
     * to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null) {
            if (mWebView!!.canGoBack()) {
                mWebView!!.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 处理文件选择结果
        if (requestCode == FILE_CHOOSER_REQUEST) {
            if (resultCode == RESULT_OK) {
                if (mFilePathCallback != null) {
                    // 处理多文件选择
                    val uris: Array<Uri?>?
                    if (data != null && data.clipData != null) {
                        val count = data.clipData!!.itemCount
                        uris = arrayOfNulls<Uri>(count)
                        for (i in 0 until count) {
                            uris[i] = data.clipData!!.getItemAt(i).uri
                        }
                        mFilePathCallback!!.onReceiveValue(uris as Array<Uri>)
                    } else {
                        // 处理单文件选择
                        val uri = if (data != null) data.data else null
                        Log.e(TAG, "" + uri)
                        mFilePathCallback!!.onReceiveValue(uri?.let { arrayOf(it) })
                    }
                    mFilePathCallback = null
                }
            } else {
                if (mFilePathCallback != null) {
                    mFilePathCallback!!.onReceiveValue(null)
                }
                mFilePathCallback = null
            }
        } else if (requestCode == REQUEST_CAMERA_TAKE) {
            // A camera result is accepted only if the stored URI and the pending callback both
            // exist; otherwise the chooser is answered with null.
            if (resultCode == RESULT_OK && mFilePathCallback != null && cameraImageUri != null) {
                // 将拍摄的图片Uri传回给WebView
                mFilePathCallback!!.onReceiveValue(
                    arrayOf<Uri>(
                        cameraImageUri!!
                    )
                )
                mFilePathCallback = null
            } else {
                if (mFilePathCallback != null) {
                    mFilePathCallback!!.onReceiveValue(null)
                }
                mFilePathCallback = null
            }
        }
    }

    /**
     * Registered as "esb" by onPageFinished; closePage only writes a log line.
     */
    class BaseJavaScriptObject {
        @JavascriptInterface
        fun closePage() {
            MyLogUtils.d(BaseActivity.TAG, "closePage====")
        }
    }

}
