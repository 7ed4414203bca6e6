/*
 * Launch screen that waits briefly, fetches the app's version config and then routes to the
 * privacy dialog, the guide screen or the main screen. A main-thread Handler posts
 * navigateRunnable 200 ms after onCreate. Both the success and the error callback of the config
 * request lead to navigation, so a failed request does not stop startup. Consent is kept as a
 * non-empty "isProtocol" string in SPUtils; until it is stored, the dialog is shown and device
 * info is not collected. hasNavigated lets each entry path start at most one next screen, and
 * onDestroy drops pending posts.
 */
package com.alronor.emotionvalue.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.mpaas.onelogin.sdk.ServiceFactory
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.login.AccountLoginActivity
import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.dialog.common.PrivacyAgreementDialog
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.startup.StartupInitializer
import com.alronor.emotionvalue.utils.AppVersionUtils
import com.alronor.emotionvalue.utils.DeviceStorageUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.YqlUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 开屏页
 */
class SplashActivity : AppCompatActivity() {
    /**
     * Each enter method sets this before starting an activity, and runNavigateCheck and navigation
     * check it too. Repeated triggers, such as a late network reply or a re-shown dialog,
     * therefore cannot open a second screen.
     */
    private var hasNavigated: Boolean = false
    var mContext: Context = this
    private var isFirstResume: Boolean = true
    /**
     * The dialog is kept so that showProtocol can see whether one is already on screen and avoid
     * stacking a second.
     */
    private var protocolDialog: PrivacyAgreementDialog? = null
    private val splashHandler = Handler(Looper.getMainLooper())
    private val navigateRunnable = Runnable { runNavigateCheck() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // If the activity is not the task root and was launched as MAIN/LAUNCHER, the app already
        // has a running task, so the splash finishes instead of running the startup flow again.
        if (!isTaskRoot) {
            val intent = getIntent()
            if (intent != null) {
                val action = intent.getAction()
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }
        StartupInitializer.scheduleDeferredInit(applicationContext)
        initData()
        // This returns at once until consent is stored; on a first install, dealIntentData calls
        // it again after consent is recorded.
        collectBaseDeviceInfoAfterConsent()
    }

    fun initData() {
        // The pending check is removed first, so a repeated initData call never queues two checks.
        splashHandler.removeCallbacks(navigateRunnable)
        splashHandler.postDelayed(navigateRunnable, 200)
    }

    private fun runNavigateCheck() {
        // The delayed post can fire after the user has left, and then no request is made.
        if (isFinishing || isDestroyed) return
        if (hasNavigated) return
        getAppVersionConfig()
    }

    private fun getAppVersionConfig() {
        val appVersion = AppVersionUtils.versionName
        val uid = UserDataManager.getUserId() ?:""
        // 获取渠道信息，为空时使用默认值
        val channelInfo = YqlUtils.getChannel(BaseApplication.context)
        // A channel of "" gives appType "android"; any non-empty channel is sent as it is.
        val appType = if (channelInfo.isNotEmpty()) channelInfo else "android"
        val param = mapOf("appVersion" to appVersion, "appType" to appType, "uid" to uid)
        // Error toasts are turned off, so the config only changes what AppConfigManager holds and
        // not whether startup goes on.
        RxManager.getMethod()?.getAppVersionConfig(param)?.request(
            onSuccess = { data, msg ->
                AppConfigManager.updateConfig(data)
                navigation()
            },
            onError = { errorMsg ->
                navigation()
            },
            isShowErrorToast = false
        )
    }

    private fun navigation() {
        if (isFinishing || isDestroyed) return
        if (hasNavigated) return

        // TextUtils.isEmpty treats a missing key and an empty value the same, so any non-empty
        // stored string counts as consent.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("isProtocol"))) {
            showProtocol()
            return
        }

        // This screen only reads "isFirstOpen" and never writes it.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("isFirstOpen"))) {
            enterGuideActivity()
        } else {
            enterMainActivity()
        }
    }

    private fun showProtocol() {
        // The comparison with true also covers a null dialog, which lets a new one be created.
        if (protocolDialog?.isShowing() == true) return
        // The listener given to the dialog runs dealIntentData, the only place in this file that
        // records consent.
        protocolDialog = PrivacyAgreementDialog(this, View.OnClickListener {
            dealIntentData()
        })
        protocolDialog?.showDialog()
    }

    fun dealIntentData(){
        SPUtils.getInstance().put("isProtocol", "isProtocol")
        // This has to come after the put above, because collectBaseDeviceInfoAfterConsent returns
        // early while "isProtocol" is empty.
        collectBaseDeviceInfoAfterConsent()
        BaseApplication.initializePrivacyDependentSdks(BaseApplication.sApp)
        // A failed OneLogin init is logged and recorded in isOneLoginSDKInitialized, and startup
        // still goes on to the guide.
        try {
            ServiceFactory.init(applicationContext)
            BaseApplication.isOneLoginSDKInitialized = true
            MyLogUtils.i("SplashActivity", "mPaaS OneLogin SDK 初始化成功")
        } catch (e: Exception) {
            BaseApplication.isOneLoginSDKInitialized = false
            MyLogUtils.e("SplashActivity", "mPaaS OneLogin SDK 初始化失败", e)
        }
        // After consent is given, the guide opens whatever "isFirstOpen" holds.
        enterGuideActivity()
    }

    private fun enterGuideActivity() {
        if (hasNavigated) return
        hasNavigated = true
        GuideActivity.open(this)
        finish()
    }

    private fun enterLoginActivity() {
        if (hasNavigated) return
        hasNavigated = true
        startActivity(Intent(this, AccountLoginActivity::class.java))
        finish()
    }

    private fun enterMainActivity() {
        if (hasNavigated) return
        hasNavigated = true
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("isColdStart", true)
        }
        startActivity(intent)
        finish()
    }

    private fun collectBaseDeviceInfoAfterConsent() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("isProtocol"))) {
            return
        }
        // The device info is saved on the IO dispatcher, in a coroutine tied to this activity's
        // lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            DeviceStorageUtils.getInstance().saveBaseDeviceInfo(applicationContext)
        }
    }

    override fun onPause() {
        // 隐藏开屏页面跳转动画
        overridePendingTransition(0, 0)
        super.onPause()
    }

    override fun onDestroy() {
        // A null token removes every pending post, navigateRunnable included, so no check runs
        // after destruction.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped because the navigation flow shows the dialog itself; later
        // resumes without consent show it again unless it is still showing.
        if (!isFirstResume && TextUtils.isEmpty(SPUtils.getInstance().getString("isProtocol"))) {
            showProtocol()
        }
        isFirstResume = false
    }

}
