/*
 * Runs the login screen. When the one-login SDK is initialized, initData covers the form with an
 * overlay, reuses a cached certifyId or fetches one, starts the SDK and arms an 8-second timeout;
 * success saves the user and goes to MainActivity, while an init error, the timeout or the
 * overlay's buttons call onOneLoginFallback to show the SMS form. The SMS, WeChat and Alipay paths
 * first pass checkAgreement, and each LoginViewModel LiveData reaches the views through its own
 * AccountLoginBooleanFunction. Delayed steps run on one main-looper handler that onDestroy clears,
 * and a per-attempt BooleanRef lets the timeout stand down once an outcome has arrived.
 */
package com.alronor.emotionvalue.activity.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.hjq.toast.Toaster
import com.mpaas.onelogin.sdk.ServiceFactory
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.bean.login.LoginResponse
import com.alronor.emotionvalue.body.login.OneLoginBody
import com.alronor.emotionvalue.databinding.ActivityAccountLoginBinding
import com.alronor.emotionvalue.databinding.LayoutOneloginOtherBinding
import com.alronor.emotionvalue.helper.LoginAnimationHelper
import com.alronor.emotionvalue.manager.OneLoginPreloadManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.utils.AgreementDialogUtil
import com.alronor.emotionvalue.utils.AgreementTextUtil
import com.alronor.emotionvalue.utils.AlipayAuthUtil
import com.alronor.emotionvalue.utils.BindPhoneUtil
import com.alronor.emotionvalue.utils.KeyboardVisibilityHelper
import com.alronor.emotionvalue.utils.ViewUtils
import com.alronor.emotionvalue.utils.WechatAuthUtil
import com.alronor.emotionvalue.utils.YqlIntentUtils
import com.alronor.emotionvalue.view.sms_code_input.VerificationCodeInputView
import com.alronor.emotionvalue.viewmodel.LoginViewModel
import kotlin.jvm.internal.Ref

/**
 * 登录页面：先尝试本机号码一键登录，不可用时回退到短信验证码登录；另有微信、支付宝登录。
 * 各登录方式都要先同意协议。
 */
class AccountLoginActivity : BaseActionbarActivity<ActivityAccountLoginBinding>() {

    companion object {
        private const val TAG = "AccountLogin"

        // 一键登录超过该时长未返回结果，回退到验证码登录
        private const val ONE_LOGIN_TIMEOUT = 8000L

        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, AccountLoginActivity::class.java))
        }

        /**
         * 一键登录超时：结果还没到（finished 未置位）就回退到验证码登录。
         */
        @JvmStatic
        fun onOneLoginTimeout(finished: Ref.BooleanRef?, activity: AccountLoginActivity?) {
            // finished is the ref captured by startOneLogin for that attempt, not the activity's
            // current field, so a timeout from an earlier attempt reads its own flag; a null
            // argument ends the call silently.
            if (finished == null || activity == null || finished.element) return
            Log.w(TAG, "一键登录超时")
            onOneLoginFallback(activity)
        }

        /**
         * 获取一键登录 certifyId 成功（AccountLoginBiFunction 0）：缓存后拉起一键登录 SDK。
         */
        @JvmStatic
        fun onCertifyIdReceived(activity: AccountLoginActivity, certifyId: String, msg: String): Any {
            // Caching lets a later startOneLogin go straight to launchOneLoginSDK without the init
            // request.
            OneLoginPreloadManager.saveCertifyId(certifyId)
            return activity.launchOneLoginSDK(certifyId)
        }

        /**
         * 获取 certifyId 失败（AccountLoginBooleanFunction 7）
         */
        @JvmStatic
        fun onOneClickInitError(activity: AccountLoginActivity, error: String): Any {
            Log.w(TAG, "一键登录初始化失败: $error")
            return onOneLoginFallback(activity)
        }

        /**
         * 一键登录成功（AccountLoginBiFunction 1）：保存用户信息，1秒后进入主页
         */
        @JvmStatic
        fun onOneLoginSuccess(activity: AccountLoginActivity, response: LoginResponse, msg: String): Any {
            // Marking the attempt finished first keeps the pending 8-second timeout from switching
            // to the SMS form during the delay before navigation.
            activity.oneLoginFinished.element = true
            // Each of uid, telephone and token is saved only when present, while the whole
            // response is stored either way.
            response.uid?.let { UserDataManager.saveUserId(it) }
            response.telephone?.let { UserDataManager.savePhone(it) }
            response.token?.let { UserDataManager.saveToken(it) }
            UserDataManager.saveUserDetail(response)
            // 登录后请求弹窗，结果不处理
            RxManager.getMethod()?.popupOnLogin()?.request(::ignoreResponse)
            // The LOGIN_IN action goes through LocalBroadcastManager, so only receivers inside
            // this app process get it.
            LocalBroadcastManager.getInstance(BaseApplication.getContext())
                .sendBroadcast(Intent(YqlIntentUtils.Action.LOGIN_IN))
            Toaster.showShort("欢迎来到情绪价值!")
            // Returns postDelayed's Boolean; the task runs on the main handler one second later
            // unless onDestroy clears it first.
            return activity.handler.postDelayed(AccountLoginTask(activity, 5), 1000)
        }

        /**
         * 一键登录不可用、失败或用户选择其他方式：关闭一键登录页，显示验证码登录
         */
        @JvmStatic
        fun onOneLoginFallback(activity: AccountLoginActivity) {
            // Fallback can run several times, from the timeout, an init error and the overlay
            // buttons; nulling oneLoginBinding makes later calls skip the removal and only reapply
            // the visibility.
            activity.oneLoginFinished.element = true
            // The safe cast leaves the overlay alone when its parent is not a ViewGroup or it is
            // already detached.
            activity.oneLoginBinding?.let { (it.root.parent as? ViewGroup)?.removeView(it.root) }
            activity.oneLoginBinding = null
            activity.binding.llLayout.visibility = View.VISIBLE
            activity.binding.llBottomContainer.root.visibility = View.VISIBLE
        }

        @JvmStatic
        fun ignoreResponse(data: Any?, msg: String): Any = Unit

        @JvmStatic
        fun logWechatError(error: String): Any = Log.e("WechatAuth", "微信登录失败: $error")

        @JvmStatic
        fun logAlipayError(error: String): Any = Log.e("AlipayAuth", "支付宝登录失败: $error")

        @JvmStatic
        fun showErrorToast(error: String): Any = Toaster.showShort(error)

        // ==================== 点击（AccountLoginClickListener） ====================

        /**
         * 一键登录页的“短信验证码登录”
         */
        @JvmStatic
        fun onSmsLoginClick(activity: AccountLoginActivity, view: View) {
            onOneLoginFallback(activity)
        }

        /**
         * 一键登录页的“微信”：回到登录页后按微信登录处理
         */
        @JvmStatic
        fun onWechatOtherClick(activity: AccountLoginActivity, view: View) {
            onOneLoginFallback(activity)
            // Fallback runs first so the SMS form and the agreement checkbox are visible before
            // checkAgreement may show the dialog.
            onWechatLoginClick(activity, view)
        }

        @JvmStatic
        fun onAlipayOtherClick(activity: AccountLoginActivity, view: View) {
            onOneLoginFallback(activity)
            onAlipayLoginClick(activity, view)
        }

        /**
         * 获取验证码：未勾选协议时先弹协议
         */
        @JvmStatic
        fun onGetCodeClick(activity: AccountLoginActivity, view: View) {
            // checkAgreement returns false after showing the dialog, so in that case the code is
            // sent later through the supplier, not here.
            if (!activity.checkAgreement(AccountLoginSupplier(activity, 4))) return
            activity.viewModel.sendVerificationCode()
        }

        @JvmStatic
        fun onResendCodeClick(activity: AccountLoginActivity, view: View) {
            // Resend does not check the agreement again.
            activity.viewModel.resendVerificationCode()
        }

        @JvmStatic
        fun onWechatLoginClick(activity: AccountLoginActivity, view: View) {
            if (!activity.checkAgreement(AccountLoginSupplier(activity, 1))) return
            activity.startWechatLogin()
        }

        @JvmStatic
        fun onAlipayLoginClick(activity: AccountLoginActivity, view: View) {
            if (!activity.checkAgreement(AccountLoginSupplier(activity, 0))) return
            activity.startAlipayLogin()
        }

        // ==================== 协议弹窗确认（AccountLoginSupplier） ====================

        @JvmStatic
        fun onAgreementConfirmedAction(activity: AccountLoginActivity): Any {
            // 用户同意协议后，继续获取验证码
            activity.viewModel.setAgreedToTerms(true)
            return activity.viewModel.onAgreementConfirmed()
        }

        @JvmStatic
        fun onWechatAgreed(activity: AccountLoginActivity): Any {
            activity.viewModel.setAgreedToTerms(true)
            return activity.startWechatLogin()
        }

        @JvmStatic
        fun onAlipayAgreedConfirmed(activity: AccountLoginActivity): Any {
            activity.viewModel.setAgreedToTerms(true)
            return activity.startAlipayLogin()
        }

        /**
         * 微信登录成功：1秒后进入主页，让用户看到成功提示
         */
        @JvmStatic
        fun onWechatLoginDone(activity: AccountLoginActivity): Any {
            ViewUtils.hideKeyboard(activity)
            // Hiding the keyboard first keeps it from lingering over the next screen during the
            // delay.
            return activity.handler.postDelayed(AccountLoginTask(activity, 0), 1000)
        }

        @JvmStatic
        fun onAlipayLoginDone(activity: AccountLoginActivity): Any {
            ViewUtils.hideKeyboard(activity)
            return activity.handler.postDelayed(AccountLoginTask(activity, 2), 1000)
        }

        // ==================== ViewModel 观察（AccountLoginBooleanFunction） ====================

        @JvmStatic
        fun onShowVerificationInputChanged(activity: AccountLoginActivity, show: Boolean?): Any {
            val binding = activity.binding
            // Only true shows the code input; false and null both return to the phone form and
            // clear any typed code. The focus step is posted so it runs after the newly visible
            // input is laid out.
            if (show == true) {
                binding.llRegister.visibility = View.GONE
                binding.llVerificationCode.visibility = View.VISIBLE
                binding.tvCodeHint.text = "已发送6位验证码至 ${activity.viewModel.encryptedPhone}"
                // 自动聚焦到验证码输入框并弹出键盘
                return binding.vcivCode.post(AccountLoginTask(activity, 4))
            }
            binding.llRegister.visibility = View.VISIBLE
            binding.llVerificationCode.visibility = View.GONE
            return binding.vcivCode.clearCode()
        }

        @JvmStatic
        fun onErrorMessage(activity: AccountLoginActivity, message: String?): Any {
            // A null message shows nothing and does not call clearError.
            if (message == null) return Unit
            Toaster.showShort(message)
            // 显示后立即清空，避免重新订阅时重复提示
            activity.viewModel.clearError()
            // 人脸验证失败时关闭页面
            if (message.contains("人脸验证失败")) activity.finish()
            return Unit
        }

        @JvmStatic
        fun onLoginSuccessChanged(activity: AccountLoginActivity, success: Boolean?): Any {
            // Only true leads to navigation; false and null do nothing.
            if (success != true) return Unit
            Toaster.showShort("欢迎来到情绪价值!")
            ViewUtils.hideKeyboard(activity)
            return activity.handler.postDelayed(AccountLoginTask(activity, 5), 1000)
        }

        /**
         * 重新获取验证码倒计时：大于0时不可点
         */
        @JvmStatic
        fun onCountdownChanged(activity: AccountLoginActivity, countdown: Int): Any {
            val resend = activity.binding.tvResendCode
            // For countdown 45 the label reads 45s后重新获取 and cannot be clicked; at 0 or below it is
            // enabled again in black.
            if (countdown > 0) {
                resend.text = "${countdown}s后重新获取"
                resend.isEnabled = false
                resend.setTextColor(Color.parseColor("#999999"))
            } else {
                resend.text = "重新获取验证码"
                resend.isEnabled = true
                resend.setTextColor(Color.parseColor("#000000"))
            }
            return Unit
        }

        @JvmStatic
        fun onShowAgreementDialog(activity: AccountLoginActivity, show: Boolean?): Any {
            if (show != true) return Unit
            // The dialog gets the checkbox and the same supplier index 4 that onGetCodeClick
            // passes to checkAgreement.
            AgreementDialogUtil.showAgreementDialog(
                activity, activity.binding.llBottomContainer.cbAgree,
                AccountLoginSupplier(activity, 4) as () -> Unit
            )
            // 打开后复位，避免重复弹出
            return activity.viewModel.clearAgreementDialog()
        }

        /**
         * 键盘弹起时隐藏底部的其他登录方式和协议
         */
        @JvmStatic
        fun onKeyboardVisibilityChanged(activity: AccountLoginActivity, visible: Boolean): Any {
            activity.binding.llBottomContainer.root.visibility = if (visible) View.GONE else View.VISIBLE
            return Unit
        }

        /**
         * 微信登录后需要绑定手机号：提示后跳转绑定页面
         */
        @JvmStatic
        fun onWechatUserIdReceived(activity: AccountLoginActivity, userId: String): Any {
            Toaster.showLong("请先绑定手机号")
            // Location is read when the user id arrives and handed to the delayed task as values,
            // so later location updates do not change what the bind page gets.
            val (latitude, longitude) = activity.viewModel.getLocation()
            return activity.handler.postDelayed(AccountLoginStringTask(activity, userId, latitude, longitude, 1), 500)
        }

        // ==================== 延时任务（AccountLoginTask / AccountLoginStringTask） ====================

        @JvmStatic
        fun openBindPhoneWechat(activity: AccountLoginActivity, userId: String, latitude: String, longitude: String) {
            // 延时期间页面可能已关闭
            if (activity.isFinishing) {
                Log.e(TAG, "Activity 已结束，无法跳转")
                return
            }
            BindPhoneDialogActivity.start(activity, userId, latitude, longitude)
        }

        @JvmStatic
        fun openBindPhoneAlipay(activity: AccountLoginActivity, userId: String, latitude: String, longitude: String) {
            // On bind success the keyboard is hidden and another one-second task is queued on the
            // same handler, so onDestroy can still cancel it.
            BindPhoneUtil.showBindPhoneDialog(activity, userId, latitude, longitude, {
                ViewUtils.hideKeyboard(activity)
                activity.handler.postDelayed(AccountLoginTask(activity, 3), 1000)
            })
        }

        /**
         * 支付宝绑定手机号成功后进入主页
         */
        @JvmStatic
        fun runQueuedAction(activity: AccountLoginActivity) {
            goToMain(activity)
        }

        @JvmStatic
        fun focusCodeInput(activity: AccountLoginActivity) {
            activity.binding.vcivCode.focusAndShowKeyboard()
        }

        @JvmStatic
        fun goToMainAfterWechatLogin(activity: AccountLoginActivity) {
            goToMain(activity)
        }

        @JvmStatic
        fun goToMainAfterAlipayLogin(activity: AccountLoginActivity) {
            goToMain(activity)
        }

        /**
         * 一键登录或验证码登录成功后进入主页
         */
        @JvmStatic
        fun goToMainAfterOneLogin(activity: AccountLoginActivity) {
            goToMain(activity)
        }

        private fun goToMain(activity: AccountLoginActivity) {
            // Finishing after starting MainActivity keeps back navigation from returning to the
            // login screen.
            MainActivity.open(activity)
            activity.finish()
        }
    }

    /**
     * Main-looper handler for every delayed step; onDestroy removes all of its callbacks in one
     * call.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val animationHelper = LoginAnimationHelper()
    /**
     * Assigned in initView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LoginViewModel

    // 一键登录页（其他登录方式），仅在一键登录进行中显示
    private var oneLoginBinding: LayoutOneloginOtherBinding? = null

    // 本次一键登录是否已有结果（成功、失败或超时）
    private var oneLoginFinished = Ref.BooleanRef()

    // 键盘可见性监听器引用（用于清理）
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun getViewBinding(): ActivityAccountLoginBinding = ActivityAccountLoginBinding.inflate(layoutInflater)

    override fun enableImmersiveStatusBar(): Boolean = true

    override fun initView() {
        initActionbar("")
        AgreementTextUtil.setupAgreementText(this, binding.llBottomContainer.tvAgreementText)
        // Created before the observe calls below, which read its LiveData.
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        animationHelper.loadLogoAnimation(binding.ivLogo)
        animationHelper.startWelcomeTextAnimation(binding.tvWelcome)
        // Types 2 to 6 pick the handler for each LiveData; types 0, 1 and 7 are passed for the
        // keyboard, WeChat and error callbacks elsewhere in this class.
        observe(viewModel.showVerificationInput, 2)
        observe(viewModel.errorMessage, 3)
        observe(viewModel.loginSuccess, 4)
        observe(viewModel.countdown, 5)
        observe(viewModel.showAgreementDialog, 6)
    }

    override fun initEvent() {
        binding.etPhone.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && keyboardLayoutListener == null) {
                // Registered once, on the first focus of the phone field; the null check keeps
                // later focus changes from adding more listeners, and onDestroy unregisters the
                // stored one.
                keyboardLayoutListener = KeyboardVisibilityHelper.register(
                    binding.root, AccountLoginBooleanFunction(this, 0) as (Boolean) -> Unit
                )
            }
        }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit sends the full phone text to the ViewModel.
                viewModel.setPhone(s.toString())
            }
        })
        val bottom = binding.llBottomContainer
        // 协议勾选状态同步到 ViewModel
        bottom.cbAgree.setOnCheckedChangeListener { _, isChecked -> viewModel.setAgreedToTerms(isChecked) }
        binding.btnGetCode.setOnClickListener(AccountLoginClickListener(this, 3))
        binding.tvResendCode.setOnClickListener(AccountLoginClickListener(this, 6))
        bottom.llLoginAlipay.setOnClickListener(AccountLoginClickListener(this, 4))
        bottom.llLoginWechat.setOnClickListener(AccountLoginClickListener(this, 5))
        binding.vcivCode.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onInput() {}

            override fun onComplete(code: String) {
                // Only a completed code is submitted; onInput is empty, so partial entry sends
                // nothing.
                viewModel.setVerificationCode(this@AccountLoginActivity, code)
            }
        })
    }

    override fun initData() {
        // Location is requested up front because the one-login, WeChat binding and Alipay paths
        // all read it later through getLocation.
        viewModel.requestLocation(this)
        // Without an initialized SDK no overlay is added and the form stays as laid out.
        if (BaseApplication.getIsOneLoginSDKInitialized()) {
            startOneLogin()
        }
    }

    private fun <T> observe(data: LiveData<T>, type: Int) {
        // One callback object per LiveData, reused for every emission.
        val callback = AccountLoginBooleanFunction(this, type)
        data.observe(this) { callback.invoke(it) }
    }

    /**
     * 一键登录：显示一键登录页，取缓存的 certifyId（没有则向服务端获取）后拉起 SDK，超时回退
     */
    private fun startOneLogin() {
        val other = LayoutOneloginOtherBinding.inflate(layoutInflater)
        other.llPhoneLogin.setOnClickListener(AccountLoginClickListener(this, 2))
        other.llWechatLogin.setOnClickListener(AccountLoginClickListener(this, 1))
        other.llAlipayLogin.setOnClickListener(AccountLoginClickListener(this, 0))
        // Inserted at llLayout's index, the overlay sits just before llLayout in the root's child
        // order.
        binding.root.addView(other.root, binding.root.indexOfChild(binding.llLayout))
        oneLoginBinding = other
        binding.llLayout.visibility = View.GONE
        binding.llBottomContainer.root.visibility = View.GONE

        // A fresh ref per attempt: the timeout lambda keeps this one while oneLoginFinished points
        // to the newest, so success or fallback marks the current attempt.
        val finished = Ref.BooleanRef()
        oneLoginFinished = finished
        handler.postDelayed({ onOneLoginTimeout(finished, this) }, ONE_LOGIN_TIMEOUT)
        val certifyId = OneLoginPreloadManager.getCachedCertifyId()
        // A cached id skips the init request; the timeout is already armed in both cases.
        if (certifyId != null) {
            launchOneLoginSDK(certifyId)
            return
        }
        // Index 7 is also the failure target of oneClickLogin, so init and exchange failures are
        // handled alike.
        RxManager.getMethod()?.oneClickLoginInitialize(emptyMap())?.request(
            AccountLoginBiFunction(this, 0) as (String, String) -> Unit,
            AccountLoginBooleanFunction(this, 7) as (String) -> Unit,
            isShowErrorToast = false
        )
    }

    fun launchOneLoginSDK(certifyId: String) {
        // The certifyId goes to the SDK in a map under the key certifyId; results come back
        // through AccountLoginLaunchOneLoginSDKCallback, which is also given the id.
        ServiceFactory.create(this).startService(
            mutableMapOf<String, Any>("certifyId" to certifyId),
            AccountLoginLaunchOneLoginSDKCallback(this, certifyId)
        )
    }

    /**
     * 号码校验通过后，用 certifyId 换取登录信息
     */
    fun oneClickLogin(certifyId: String) {
        // Location is read at request time and sent together with the certifyId in OneLoginBody.
        val (latitude, longitude) = viewModel.getLocation()
        RxManager.getMethod()?.appOneClickLogin(OneLoginBody(certifyId = certifyId, latitude = latitude, longitude = longitude))
            ?.request(
                AccountLoginBiFunction(this, 1) as (LoginResponse, String) -> Unit,
                AccountLoginBooleanFunction(this, 7) as (String) -> Unit,
                isShowErrorToast = false
            )
    }

    /**
     * 已勾选协议返回 true；否则弹出协议，同意后执行 onAgreed
     */
    private fun checkAgreement(onAgreed: AccountLoginSupplier): Boolean {
        val cbAgree = binding.llBottomContainer.cbAgree
        // A checked box returns true at once and the caller continues; otherwise the caller stops
        // and onAgreed runs from the dialog.
        if (cbAgree.isChecked) return true
        AgreementDialogUtil.showAgreementDialog(this, cbAgree, onAgreed as () -> Unit)
        return false
    }

    private fun startWechatLogin() {
        WechatAuthUtil.startAuth(
            this,
            AccountLoginSupplier(this, 2) as () -> Unit,
            ::logWechatError,
            AccountLoginBooleanFunction(this, 1) as (String) -> Unit
        )
    }

    private fun startAlipayLogin() {
        // 位置只在发起授权前读取一次
        val (latitude, longitude) = viewModel.getLocation()
        // The user id callback is posted to the main handler, so the bind step runs after the
        // current callback returns and can be cancelled by onDestroy.
        AlipayAuthUtil.startAuth(
            this,
            AccountLoginSupplier(this, 3) as () -> Unit,
            ::logAlipayError,
            { userId -> handler.post(AccountLoginStringTask(this, userId, latitude, longitude, 0)) },
            latitude,
            longitude
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // 页面关闭后不再执行延时跳转和超时回退
        handler.removeCallbacksAndMessages(null)
        // Passes whatever listener was stored, which is null if the phone field never gained
        // focus.
        KeyboardVisibilityHelper.unregister(binding.root, keyboardLayoutListener)
        keyboardLayoutListener = null
        viewModel.destroy()
    }
}
