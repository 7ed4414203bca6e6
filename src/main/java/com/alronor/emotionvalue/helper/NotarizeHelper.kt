/*
 * Opens a notarization web page in SystemWebViewActivity after the camera permission is granted.
 * openNotarizePage rejects a null or empty URL with a toast, then asks PermissionUtils for CAMERA.
 * Only the granted callback continues to openNotarizePageInternal, which clears the WebView cache
 * and starts the activity with the URL and a fixed title as extras.
 */
package com.alronor.emotionvalue.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.permissions.util.PermissionUtils
import com.alronor.emotionvalue.utils.common.CleanCacheUtil
import com.alronor.emotionvalue.x5webview.activity.SystemWebViewActivity

/**
 * 公证相关业务
 * 使用系统 WebView（[SystemWebViewActivity]）打开公证页面。
 * 需要传入 Activity，因为公证过程需要相机权限。
 */
object NotarizeHelper {

    /**
     * 在已获取相机权限后，用系统内核打开公证地址
     */
    private fun openNotarizePageInternal(context: Context, gzSignUrl: String) {
        // 清理 WebView 缓存
        CleanCacheUtil.clearWebViewCache(context)

        val intent = Intent(context, SystemWebViewActivity::class.java).apply {
            putExtra("url", gzSignUrl)
            putExtra("title", "签约公证")
        }
        // Started from the passed Activity context, so no new-task flag is needed here.
        context.startActivity(intent)
    }

    /**
     * 打开公证页面（统一入口）
     * 会自动检查相机权限，如果未授权会先请求权限，授权成功后再打开页面。
     *
     * @param activity Activity 实例，用于检查和请求权限
     * @param gzSignUrl 公证页面 URL
     */
    fun openNotarizePage(activity: Activity, gzSignUrl: String?) {
        LogUtils.d("NotarizeHelper openNotarizePage gzSignUrl=$gzSignUrl")
        if (gzSignUrl.isNullOrEmpty()) {
            Toaster.show("签约公证链接为空")
            return
        }

        PermissionUtils.requestPermissionCallBack(activity, object : OnPermissionCallback {
            // Only CAMERA is requested, so reaching onGranted means that permission was given;
            // allGranted is not consulted.
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                openNotarizePageInternal(activity, gzSignUrl)
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                // The page is not opened on denial, whatever the value of doNotAskAgain.
                Toaster.showShort("需要相机权限才能进行签约公证")
            }
        }, "android.permission.CAMERA")
    }
}
