/*
 * The process-wide Application that records startup timestamps, initializes core managers in
 * onCreate and exposes static accessors for the app instance and context. attachBaseContext
 * records the app start, and onCreate then stores the instance in sApp and application before any
 * accessor relies on them. SDKs that need privacy consent start only once a consent value is
 * stored, either at launch or later through initializePrivacyDependentSdks. Network monitoring,
 * deferred startup work and RxJava error handling are set up only when the current process name
 * equals the package name. The timing getters in the companion object delegate to
 * AppStartupTimeTracker.
 */
package com.alronor.emotionvalue.base

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.blankj.utilcode.util.SPUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.architecture.ArchitectureManager
import com.alronor.emotionvalue.architecture.ErrorHandler
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.AppStartupTimeTracker
import com.alronor.emotionvalue.manager.EnvManager
import com.alronor.emotionvalue.manager.RongIMManager
import com.alronor.emotionvalue.manager.RxJavaErrorHandlerManager
import com.alronor.emotionvalue.manager.WechatSDKManager
import com.alronor.emotionvalue.network.interceptor.RequestHeaderInterceptor
import com.alronor.emotionvalue.receiver.LanguageReceiver
import com.alronor.emotionvalue.resource.ResourceManager
import com.alronor.emotionvalue.short_play.utils.CsjUtils
import com.alronor.emotionvalue.startup.StartupInitializer
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.ProcessUtils
import com.alronor.emotionvalue.x5webview.X5Application
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.jvm.JvmField
import kotlin.jvm.Volatile

class BaseApplication : X5Application() {
    
    companion object {
        /**
         * Assigned in onCreate. getContext and context throw UninitializedPropertyAccessException
         * if called before that.
         */
        @JvmStatic
        lateinit var sApp: BaseApplication
        /**
         * Nullable counterpart of sApp, so getApplication returns null instead of throwing before
         * onCreate.
         */
        private var application: BaseApplication? = null
        
        /**
         * 获取应用启动时间
         */
        @JvmStatic
        fun getAppStartTime(): Long = AppStartupTimeTracker.getAppStartTime()
        
        /**
         * 获取启动时间摘要
         */
        @JvmStatic
        fun getStartupTimeSummary(): String = AppStartupTimeTracker.getStartupTimeSummary()
        
        /**
         * 获取Application.onCreate()的耗时
         */
        @JvmStatic
        fun getOnCreateDuration(): Long = AppStartupTimeTracker.getOnCreateDuration()
        
        /**
         * 获取从应用启动到第一个Activity的总耗时
         */
        @JvmStatic
        fun getTotalStartupTimeToFirstActivity(): Long = AppStartupTimeTracker.getTotalStartupTimeToFirstActivity()
        
        /**
         * 获取从应用启动到Application.onCreate()的总耗时
         */
        @JvmStatic
        fun getTotalStartupTimeToOnCreate(): Long = AppStartupTimeTracker.getTotalStartupTimeToOnCreate()
        
        /**
         * 记录第一个Activity的启动时间
         */
        @JvmStatic
        fun recordFirstActivityStart() {
            AppStartupTimeTracker.recordFirstActivityStart()
        }
        
        /**
         * 记录第一个Activity的结束时间
         */
        @JvmStatic
        fun recordFirstActivityEnd() {
            AppStartupTimeTracker.recordFirstActivityEnd()
        }
        
        /**
         * 输出启动时间统计信息
         */
        @JvmStatic
        fun printStartupTimeInfo() {
            AppStartupTimeTracker.printStartupTimeInfo()
        }
        
        @JvmField var TAG = "BaseApplication"
        @JvmField var DEBUG = false
        @JvmField var isOneLoginSDKInitialized = false
        
        /**
         * Volatile so the first, unlocked check in initializePrivacyDependentSdks sees a true
         * written inside the lock by another thread.
         */
        @Volatile
        private var isPrivacySdksInitialized = false
        
        @JvmStatic
        fun getApplication(): BaseApplication? = application
        
        @JvmStatic
        fun getIsOneLoginSDKInitialized(): Boolean = isOneLoginSDKInitialized
        
        @JvmStatic
        fun getContext(): Context = sApp.applicationContext

        /** Kotlin 调用方使用的属性形式，与 getContext() 相同 */
        @get:JvmName("context")
        val context: Context get() = sApp.applicationContext
        
        /**
         * 在用户同意隐私协议后调用，初始化依赖隐私条款的 SDK。
         * 使用双重检查锁定确保只初始化一次。
         */
        @JvmStatic
        fun initializePrivacyDependentSdks(context: Application) {
            // After the first success, the outer check skips the lock. The inner check stops two
            // threads that both passed the outer check from initializing twice. The flag is set
            // only after all three init calls return, so if one throws, the flag stays false and a
            // later call runs all three again.
            if (!isPrivacySdksInitialized) {
                synchronized(this) {
                    if (!isPrivacySdksInitialized) {
                        WechatSDKManager.init(context)
                        RongIMManager.init(context)
                        CsjUtils.init(context)
                        isPrivacySdksInitialized = true
                    }
                }
            }
        }
        
        /**
         * Has no backing field here. Reads and writes go straight to WechatSDKManager.wxApi.
         */
        @JvmStatic
        var wxApi: IWXAPI?
            get() = WechatSDKManager.wxApi
            set(wxApi) {
                WechatSDKManager.wxApi = wxApi
            }
        
        @JvmStatic
        fun getMipmapToUri(resId: Int): String {
            val resourceManager = ResourceManager.getInstance()
            if (!resourceManager.resourceExists(resId)) {
                MyLogUtils.w(
                    TAG,
                    "ResourceManager: resource not found for id=$resId"
                )
                return ""
            }

            val pkg = resourceManager.getResourcePackageName(resId)
            val type = resourceManager.getResourceTypeName(resId)
            val entry = resourceManager.getResourceEntryName(resId)
            return Uri.parse("android.resource://${pkg}/${type}/${entry}").toString()
        }
    }
    
    private var languageReceiver: LanguageReceiver? = null
    
    /**
     * A public, unsynchronized map attached to the application instance, so any holder of
     * BaseApplication can read and write it.
     */
    @JvmField var map = HashMap<String, Any>()
    
    /**
     * 检查是否已同意隐私条款，以决定是否初始化依赖隐私条款的 SDK。
     */
    private fun hasPrivacyConsent(): Boolean {
        // Consent counts as given when the isProtocol preference holds any non-empty string,
        // including whitespace. A missing key reads as empty, which means no consent.
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("isProtocol"))
    }
    
    /**
     * Recorded here because attachBaseContext runs before onCreate, which gives the earliest
     * startup timestamp.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppStartupTimeTracker.recordAppStart()
    }
    
    /**
     * Returns defValue for null or blank input. For example, "  " gives defValue and "abc" gives
     * "abc". The !! cannot throw, because isEmpty has already returned false for null.
     */
    fun getString(s: String?, defValue: String): String {
        return if (isEmpty(s)) defValue else s!!
    }
    
    /**
     * Unlike TextUtils.isEmpty, this trims first, so a whitespace-only string counts as empty.
     */
    fun isEmpty(s: String?): Boolean {
        return s == null || s.trim().length == 0
    }
    
    override fun onCreate() {
        super.onCreate()
        // 记录Application.onCreate()开始时间
        AppStartupTimeTracker.recordOnCreateStart()
        
        sApp = this
        application = this
        
        // Initialized first among the managers because getMipmapToUri depends on it.
        ResourceManager.getInstance().initialize(this)
        
        Toaster.init(this)
        EnvManager.init(this)
        AppConfigManager.init(this)
        
        // 检查是否为主进程
        val processName: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            ProcessUtils.getProcessName(android.os.Process.myPid())
        }
        
        if (getContext().packageName == processName) {
            RequestHeaderInterceptor.initNetworkChangeMonitor(this)
        }
        
        // On a first launch without consent this step is skipped. The SDKs then start only when
        // the consent flow calls initializePrivacyDependentSdks.
        if (hasPrivacyConsent()) {
            initializePrivacyDependentSdks(this)
        }

        // If any step here throws, the rest of the block is skipped, including recordOnCreateEnd,
        // and the error is only logged.
        try {
            ArchitectureManager.getInstance().initialize(this)
            ErrorHandler.getInstance().initialize(this)
            ImageLoaderUtil.getInstance().initialize(this)
            initPieWebView()
            
            // 只有主进程才调度延迟初始化，避免多进程重复执行
            val currentProcessName = ProcessUtils.getProcessName(android.os.Process.myPid())
            val isMainProcess = getContext().packageName == currentProcessName
            
            if (isMainProcess) {
                StartupInitializer.scheduleDeferredInit(this)
                RxJavaErrorHandlerManager.setup()
                MyLogUtils.i("情绪价值", "BaseApplication initialized (critical path only)")
            }
            
            // 记录Application.onCreate()结束时间
            AppStartupTimeTracker.recordOnCreateEnd()
        } catch (e: Exception) {
            MyLogUtils.e("情绪价值", "BaseApplication initialization failed", e)
            handleInitializationFailure(e)
        }
    }
    
    private fun handleInitializationFailure(e: Exception) {
        MyLogUtils.e("情绪价值", "Application initialization failed", e)
    }
    
    /**
     * From API 28, processes cannot share one WebView data directory. Each non-main process
     * therefore gets a suffix from its process name, or "qxjz" when the name is null or blank.
     * This has to happen before any WebView is used in that process.
     */
    private fun initPieWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = ProcessUtils.getProcessName(this)
            if (getContext().packageName != processName) {
                WebView.setDataDirectorySuffix(getString(processName, "qxjz"))
            }
        }
    }
    
    override fun onLowMemory() {
        super.onLowMemory()
        // System.gc only requests a collection, and the runtime may ignore it.
        System.gc()
    }
    
    /**
     * Android does not call onTerminate on production devices, so this cleanup runs only in
     * emulated environments.
     */
    override fun onTerminate() {
        super.onTerminate()
        
        languageReceiver?.let {
            unregisterReceiver(it)
        }
        
        RequestHeaderInterceptor.releaseNetworkChangeMonitor(this)
        ResourceManager.getInstance().cleanup()
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
}
