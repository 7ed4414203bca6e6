/*
 * Asks the server whether a newer app version exists and shows an UpgradeDialog when one is
 * offered. checkForUpdate collects the version name, a channel from manifest meta-data and a brand
 * label from the manufacturer. It sends them through RxManager on the io scheduler. The reply is
 * handled on the main thread by onVersionResponse or onVersionError, which report to the optional
 * UpdateCallback. The shared instance holds the in-flight flag, the subscription and the current
 * dialog; cleanup disposes the subscription, dismisses the dialog and resets both flags.
 */
package com.alronor.emotionvalue.manager

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.alronor.emotionvalue.architecture.ErrorHandler
import com.alronor.emotionvalue.base.BaseResponse
import com.alronor.emotionvalue.bean.common.VersionBean
import com.alronor.emotionvalue.dialog.common.UpgradeDialog
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.utils.AppVersionUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * 版本更新管理器
 * 负责检查版本更新，显示更新对话框
 */
class UpdateManager private constructor() {
    
    companion object {
        private const val TAG = "UpdateManager"
        private const val REQUEST_UPDATE = 123
        
        @Volatile
        private var INSTANCE: UpdateManager? = null
        
        @JvmStatic
        fun getInstance(): UpdateManager {
            // Double-checked locking: the volatile field lets the fast path read without a lock.
            // The second null check inside synchronized stops two threads from both creating an
            // instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: UpdateManager().also { INSTANCE = it }
            }
        }
    }
    
    interface UpdateCallback {
        fun onUpdateAvailable(versionBean: VersionBean)
        fun onUpdateNotAvailable()
        fun onUpdateCancelled()
        fun onUpdateError(error: String)
    }
    
    /**
     * Holds the dialog from the latest showUpdateDialog, so a later call or cleanup can dismiss
     * and destroy it.
     */
    private var upgradeDialog: UpgradeDialog? = null
    private var disposable: Disposable? = null
    /**
     * Set in checkForUpdate; cleared by both reply handlers and by cleanup.
     */
    private var isCheckingUpdate = false
    private var isUpdateAvailable = false
    
    /**
     * 检查应用更新
     */
    fun checkForUpdate(activity: Activity, callback: UpdateCallback?) {
        // A call made while a request is pending returns without invoking the callback, so not
        // every call produces a callback.
        if (isCheckingUpdate) {
            MyLogUtils.w(TAG, "Update check already in progress")
            return
        }
        
        isCheckingUpdate = true
        MyLogUtils.d(TAG, "Checking for app update...")
        
        val versionName = AppVersionUtils.getVersionName(activity)
        val manufacturer = Build.MANUFACTURER
        val channelPrefix = getChannelPrefix(activity)
        val phoneModel = getPhoneModelName(manufacturer)
        
        // 打印请求参数用于调试
        MyLogUtils.d(TAG, "版本更新请求参数 - manufacturer: $manufacturer, phoneModel: $phoneModel, channelPrefix: $channelPrefix, versionName: $versionName")
        MyLogUtils.d(TAG, "版本更新请求参数 - phoneModel: $phoneModel, appVersion: $versionName, appType: $channelPrefix")
        
        // LinkedHashMap keeps insertion order, so the parameters are passed in the order
        // appVersion, appType, phoneModel.
        val params = LinkedHashMap<String, String>()
        params["appVersion"] = versionName
        params["appType"] = channelPrefix
        params["phoneModel"] = phoneModel
        
        // Every step is a safe call, so when getMethod returns null no request is sent and
        // disposable becomes null.
        disposable = RxManager.getMethod()?.versionUpdate(params)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response -> onVersionResponse(activity, callback, response) },
                { throwable -> onVersionError(callback, throwable) }
            )
    }
    
    private fun onVersionResponse(activity: Activity, callback: UpdateCallback?, 
                                  response: BaseResponse<VersionBean>) {
        // Cleared first, so a new check is allowed as soon as any reply arrives, whatever it
        // contains.
        isCheckingUpdate = false
        MyLogUtils.d(TAG, "Version check response - success: ${response.success}, code: ${response.code}")
        
        // success=false is the update case. With data, isUpdateApp equal to 1 makes the dialog
        // forced, while 0 or any other value makes it optional. Without data, the server message
        // (or a fallback text) is reported as an error.
        if (!response.success) {
            val versionBean = response.data
            if (versionBean != null) {
                val forceMode = versionBean.isUpdateApp == 1
                handleUpdateResponse(activity, versionBean, callback, forceMode)
            } else {
                // success=false 且 data=null
                val errorMsg = response.message ?: "检查更新失败"
                MyLogUtils.w(TAG, "Update check: success=false, data=null, code=${response.code}, msg=$errorMsg")
                callback?.onUpdateError(errorMsg)
            }
        } else {
            // success=true：已是最新版，不弹更新框
            MyLogUtils.d(TAG, "Already latest version")
            callback?.onUpdateNotAvailable()
        }
    }
    
    private fun onVersionError(callback: UpdateCallback?, error: Throwable) {
        isCheckingUpdate = false
        MyLogUtils.e(TAG, "Update check failed: ${error.message}")
        callback?.onUpdateError(error.message ?: "检查更新失败")
    }
    
    /**
     * 获取渠道前缀
     */
    private fun getChannelPrefix(activity: Activity): String {
        // A manifest lookup that throws and a missing or non-string UMENG_CHANNEL entry both yield
        // "android", so appType is never null.
        return try {
            val applicationInfo = activity.packageManager.getApplicationInfo(
                activity.packageName,
                PackageManager.GET_META_DATA
            )
            val metaData = applicationInfo.metaData
            metaData?.getString("UMENG_CHANNEL") ?: "android"
        } catch (e: Exception) {
            Log.e(TAG, "获取渠道信息失败: ${e.message}")
            "android"
        }
    }
    
    /**
     * 获取手机型号中文名称
     */
    private fun getPhoneModelName(manufacturer: String): String {
        // Locale.ROOT keeps uppercasing independent of the device language. Matching is by
        // substring in the listed order: a name containing both HUAWEI and HONOR gets the first
        // label, and REDMI shares the XIAOMI label.
        val manufacturerUpper = manufacturer.uppercase(Locale.ROOT)
        
        return when {
            manufacturerUpper.contains("HUAWEI") -> "华为"
            manufacturerUpper.contains("HONOR") -> "荣耀"
            manufacturerUpper.contains("OPPO") -> "OPPO"
            manufacturerUpper.contains("SAMSUNG") -> "三星"
            manufacturerUpper.contains("VIVO") -> "vivo"
            manufacturerUpper.contains("XIAOMI") || manufacturerUpper.contains("REDMI") -> "小米"
            else -> "未知品牌"
        }
    }
    
    /**
     * 处理更新响应
     * 使用UpgradeDialog实现
     */
    private fun handleUpdateResponse(activity: Activity, versionBean: VersionBean?, 
                                     callback: UpdateCallback?, forceMode: Boolean) {
        if (versionBean == null) {
            MyLogUtils.w(TAG, "VersionBean is null")
            callback?.onUpdateNotAvailable()
            return
        }
        
        // showUpdateDialog catches its own exceptions, so onUpdateAvailable is still called even
        // when the dialog fails to appear.
        try {
            isUpdateAvailable = true
            MyLogUtils.i(TAG, "Update available: ${versionBean.appVersion}")
            
            // 显示升级弹框
            showUpdateDialog(activity, versionBean, forceMode)
            callback?.onUpdateAvailable(versionBean)
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "Error handling update response", e)
            ErrorHandler.getInstance().handleError(TAG, e)
            callback?.onUpdateError("处理更新信息时出错")
        }
    }
    
    /**
     * 显示更新对话框
     */
    private fun showUpdateDialog(activity: Activity, versionBean: VersionBean, isForce: Boolean) {
        // Dismissing and destroying the earlier dialog first keeps at most one dialog from this
        // manager on screen.
        try {
            // 如果已有对话框，先关闭
            upgradeDialog?.dismiss()
            upgradeDialog?.destroy()
            
            // 创建新的升级对话框
            upgradeDialog = UpgradeDialog(activity, versionBean, isForce)
            upgradeDialog?.showDialog()
            
            MyLogUtils.d(TAG, "Update dialog shown")
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "Error showing update dialog", e)
            ErrorHandler.getInstance().handleError(TAG, e)
        }
    }
    
    /**
     * 清理资源
     */
    fun cleanup() {
        MyLogUtils.d(TAG, "Cleaning up UpdateManager")
        // Every step tolerates absent state, so cleanup can be called repeatedly.
        try {
            isCheckingUpdate = false
            isUpdateAvailable = false
            
            disposable?.dispose()
            disposable = null
            
            upgradeDialog?.dismiss()
            upgradeDialog?.destroy()
            upgradeDialog = null
            
            MyLogUtils.i(TAG, "UpdateManager cleaned up successfully")
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "Error during cleanup", e)
        }
    }
    
    /**
     * 处理应用更新结果
     */
    fun handleUpdateResult(requestCode: Int, resultCode: Int) {
        // Any other request code returns at once; for REQUEST_UPDATE the result code is only
        // logged.
        when {
            requestCode != REQUEST_UPDATE -> return
            else -> when (resultCode) {
                Activity.RESULT_OK -> {
                    MyLogUtils.i(TAG, "Update completed successfully")
                }
                Activity.RESULT_CANCELED -> {
                    MyLogUtils.w(TAG, "Update cancelled by user")
                }
                else -> {
                    MyLogUtils.w(TAG, "Update failed with result code: $resultCode")
                }
            }
        }
    }
}
