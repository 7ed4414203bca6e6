/*
 * A camera screen that scans barcodes and QR codes and sends each decoded text down one of several
 * paths. A scanned http or https link asks the user before opening it. Text starting with
 * "productId:", or a JSON object whose type is "product" and that has an id, opens the product
 * detail screen. Any other text is shown in a dialog that offers to copy it. The first result
 * stops further frame analysis, and every path ends by finishing the activity. openWithPermission
 * asks for the camera permission before the screen opens.
 */
package com.alronor.emotionvalue.activity.scan

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.zxing.Result
import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.Toaster
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.ProductDetailActivity
import com.alronor.emotionvalue.permissions.util.PermissionUtils
import org.json.JSONObject

class ScanCodeActivity : BarcodeCameraScanActivity(){
    companion object {
        private const val TAG = "ScanCodeActivity"
        
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, ScanCodeActivity::class.java)
            context.startActivity(intent)
        }
        
        @JvmStatic
        fun openWithPermission(activity: Activity) {
            // Opens the scanner from the granted callback without checking allGranted. Since only
            // the camera permission is requested, that flag covers nothing else. A denial shows a
            // toast and the scanner is not opened.
            PermissionUtils.requestPermissionCallBack(activity, object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    Toaster.showShort("需要相机权限才能使用扫一扫功能")
                }
                
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    open(activity)
                }
            }, "android.permission.CAMERA")
        }
    }

    /**
     * Calls the base setup first, then turns on the beep for each successful decode.
     */
    override fun initCameraScan(cameraScan: CameraScan<Result>) {
        super.initCameraScan(cameraScan)
        // 开启扫码提示音
        cameraScan.setPlayBeep(true)
    }

    /**
     * 创建扫码分析器
     */
    override fun createAnalyzer(): MultiFormatAnalyzer {
        // 自定义解码配置
        val decodeConfig = DecodeConfig().apply {
            // 支持识别竖向条码
            setSupportVerticalCode(true)
            // 支持识别反色条码
            setSupportLuminanceInvert(true)
            // 只分析扫码区域，不做全区域识别
            setFullAreaScan(false)
            // 扫码区域占比 80%
            setAreaRectRatio(0.8f)
        }
        return MultiFormatAnalyzer(decodeConfig);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val statusBarColor = Color.BLACK
        window.statusBarColor = statusBarColor

        // Top-bar insets are set up before the back button gets its listener, so the bar is padded
        // below the black status bar.
        initTopBarInsets()
        findViewById<ImageView>(R.id.ivBack)?.setOnClickListener { finish() }
    }

    override fun getLayoutId(): Int = R.layout.activity_scan_code

    private fun initTopBarInsets() {
        findViewById<RelativeLayout>(R.id.rlTopBar)?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                applyStatusBarInsets(v, insets)
            }
            // Asks for insets to be dispatched now, so the listener also runs if the window
            // already delivered them.
            ViewCompat.requestApplyInsets(it)
        }
    }

    private fun applyStatusBarInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Top padding is replaced, not added to, so repeated inset dispatches do not stack. For
        // example, a 63px status bar at density 2.75 gives 63 + 33 = 96px.
        val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        v.setPadding(
            v.paddingLeft,
            statusBarHeight + dpToPx(12),
            v.paddingRight,
            v.paddingBottom
        )
        // Returns the insets unconsumed, so child views still receive them.
        return insets
    }

    private fun dpToPx(dp: Int): Int {
        // The result is truncated toward zero, so 12dp at density 2.75 gives 33px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        // Stops analysis so the same code is not delivered again while a dialog is open. It is
        // never switched back on, because every path below finishes the activity.
        cameraScan.setAnalyzeImage(false)
        val resultString = result.result.text
        Toaster.showShort("扫码成功")
        processScanResult(resultString)
    }

    private fun processScanResult(resultString: String) {
        // The URL test runs first. A "productId:" string has a non-http scheme, so it falls
        // through to the prefix check, and only the remaining text is tried as JSON.
        if (isUrl(resultString)) {
            showUrlConfirmDialog(resultString)
        } else if (resultString.startsWith("productId:")) {
            // Takes everything after the prefix, so "productId:123" passes "123".
            val productId = resultString.substringAfter("productId:")
            try {
                val intent = Intent(this, ProductDetailActivity::class.java)
                intent.putExtra("product_id", productId)
                startActivity(intent)
            } catch (e: Exception) {
                Log.e(TAG, "跳转商品详情失败", e)
            }
            // The activity finishes even when starting the detail screen threw.
            finish()
        } else {
            try {
                val json = JSONObject(resultString)
                // For example, {"type":"product","id":"42"} opens product "42". JSON with a
                // different type or no id skips this block and reaches the result dialog, as does
                // text that fails to parse.
                if (json.has("type") && json.optString("type") == "product" && json.has("id")) {
                    val productId = json.getString("id")
                    val intent = Intent(this, ProductDetailActivity::class.java)
                    intent.putExtra("product_id", productId)
                    startActivity(intent)
                    finish()
                    return
                }
            } catch (e: Exception) {
                // 不是 JSON，按普通文本处理
            }
            showResultDialog(resultString)
        }
    }

    private fun isUrl(str: String): Boolean {
        return try {
            // The scheme comparison is exact, so an uppercase "HTTP" scheme is not treated as a
            // link.
            val uri = Uri.parse(str)
            uri.scheme == "http" || uri.scheme == "https"
        } catch (e: Exception) {
            false
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("scan_result", text))
    }

    /**
     * The dialog cannot be cancelled, so the user must press one of its two buttons, and both
     * finish the activity.
     */
    private fun showUrlConfirmDialog(url: String) {
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("检测到链接：$url\n是否打开？")
            .setPositiveButton("打开") { dialogInterface, i -> onOpenLinkClicked(url, dialogInterface, i) }
            .setNegativeButton("取消") { dialogInterface, i -> onCancelClicked(dialogInterface, i) }
            .setCancelable(false)
            .show()
    }

    /**
     * If no app can open the link, the exception is caught and a toast is shown, and the activity
     * still finishes.
     */
    fun onOpenLinkClicked(url: String, dialogInterface: DialogInterface?, i: Int) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Toaster.showShort("无法打开链接")
        }
        finish()
    }

    fun onCancelClicked(dialogInterface: DialogInterface?, i: Int) {
        finish()
    }

    private fun showResultDialog(result: String) {
        AlertDialog.Builder(this)
            .setTitle("扫码结果")
            .setMessage(result)
            .setPositiveButton("复制") { dialogInterface, i -> onCopyResultClicked(result, dialogInterface, i) }
            .setNegativeButton("返回") { dialogInterface, i -> onReturnClicked(dialogInterface, i) }
            .setCancelable(false)
            .show()
    }

    /**
     * Copies the raw scanned text under the clip label "scan_result", shows a toast, and then
     * closes the scanner.
     */
    fun onCopyResultClicked(result: String, dialogInterface: DialogInterface?, i: Int) {
        copyToClipboard(result)
        Toaster.showShort("已复制到剪贴板")
        finish()
    }

    fun onReturnClicked(dialogInterface: DialogInterface?, i: Int) {
        finish()
    }
}
