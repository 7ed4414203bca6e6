/*
 * Runs sign-in by phone number and SMS code, with Alipay and WeChat as alternative logins.
 * initView creates the LoginViewModel, starts the logo and welcome animations and subscribes to
 * the view model's LiveData. initEvent wires the inputs and buttons, and initData asks the view
 * model for the location. User input flows into the view model, and the observers turn its state
 * back into view changes, such as swapping the phone panel for the code panel, showing toasts or
 * moving to MainActivity. The get-code, Alipay and WeChat buttons each require the cbAgree box
 * first. If it is unchecked, they show the agreement dialog, and its confirm callback resumes that
 * same action.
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
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityAccountLoginBinding
import com.alronor.emotionvalue.helper.LoginAnimationHelper
import com.alronor.emotionvalue.utils.AgreementDialogUtil
import com.alronor.emotionvalue.utils.AgreementTextUtil
import com.alronor.emotionvalue.utils.AlipayAuthUtil
import com.alronor.emotionvalue.utils.BindPhoneUtil
import com.alronor.emotionvalue.utils.KeyboardVisibilityHelper
import com.alronor.emotionvalue.utils.ViewUtils
import com.alronor.emotionvalue.utils.WechatAuthUtil
import com.alronor.emotionvalue.view.sms_code_input.VerificationCodeInputView
import com.alronor.emotionvalue.viewmodel.LoginViewModel

/**
 * 短信验证码登录页面
 */
class SmsLoginActivity : BaseActionbarActivity<ActivityAccountLoginBinding>() {

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, SmsLoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Bound to the main looper so that the delayed navigations run on the UI thread; onDestroy
     * cancels whatever is still pending.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in initView; initEvent, initData, the observers and onDestroy all read it, so it
     * must be set before any of them runs.
     */
    private lateinit var viewModel: LoginViewModel
    private val animationHelper = LoginAnimationHelper()

    // 键盘可见性监听器引用（用于清理）
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun initView() {
        initActionbar("")
        AgreementTextUtil.setupAgreementText(this, findViewById<TextView>(R.id.tvAgreementText))
        // Passing the activity as owner keeps the same LoginViewModel across configuration
        // changes, so its countdown and state are not rebuilt.
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]

        binding.ivLogo.apply {
            animationHelper.loadLogoAnimation(this)
        }

        binding.tvWelcome.apply {
            animationHelper.startWelcomeTextAnimation(this)
        }
        // 监听验证码状态变化
        observeViewModel()
    }

    override fun initEvent() {
        initEvents()
    }

    override fun initData() {
        // 请求位置信息
        viewModel.requestLocation(this)
    }

    override fun getViewBinding(): ActivityAccountLoginBinding {
        return ActivityAccountLoginBinding.inflate(layoutInflater)
    }

    override fun enableImmersiveStatusBar(): Boolean {
        return true
    }

    private fun initEvents() {
        // The keyboard listener is registered lazily on the first focus gain; later focus changes
        // hit the guard in setupKeyboardVisibilityListener and add nothing.
        binding.etPhone.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 注册键盘可见性监听
                setupKeyboardVisibilityListener()
            }
        }
        // 设置手机号输入框
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each edit pushes the whole current text, not the delta, so the view model always
                // holds the latest number.
                viewModel.setPhone(s.toString())
            }
        })

        // 获取验证码按钮
        binding.btnGetCode.setOnClickListener {
            // 检查协议勾选状态
            if (!findViewById<CheckBox>(R.id.cbAgree).isChecked) {
                // Without consent, the tap only opens the dialog; on confirm, onAgreementConfirmed
                // is called instead of sendVerificationCode, and the return stops the send from
                // running before consent.
                AgreementDialogUtil.showAgreementDialog(this, findViewById(R.id.cbAgree)) {
                    // 用户同意协议后，继续获取验证码逻辑
                    viewModel.setAgreedToTerms(true)
                    viewModel.onAgreementConfirmed()
                }
                return@setOnClickListener
            }

            // 正常获取验证码
            viewModel.sendVerificationCode()
        }
        // Keeps the view model's agreement flag in step with every manual toggle of the box.
        findViewById<CheckBox>(R.id.cbAgree).setOnCheckedChangeListener { _, isChecked ->
                viewModel.setAgreedToTerms(isChecked)
            }
        // 支付宝登录按钮
        findViewById<View>(R.id.llLoginAlipay).setOnClickListener {
            // 检查协议勾选状态
            if (!findViewById<CheckBox>(R.id.cbAgree).isChecked) {
                // Same consent gate as the code button, but confirming goes straight into
                // startAlipayLogin.
                AgreementDialogUtil.showAgreementDialog(this, findViewById(R.id.cbAgree)) {
                    viewModel.setAgreedToTerms(true)
                    startAlipayLogin()
                }
                return@setOnClickListener
            }

            // 使用工具类发起支付宝登录
            startAlipayLogin()
        }

        // 微信登录按钮
        findViewById<View>(R.id.llLoginWechat).setOnClickListener {
            // 检查协议勾选状态
            if (!findViewById<CheckBox>(R.id.cbAgree).isChecked) {
                AgreementDialogUtil.showAgreementDialog(this, findViewById(R.id.cbAgree)) {
                    viewModel.setAgreedToTerms(true)
                    startWechatLogin()
                }
                return@setOnClickListener
            }
            startWechatLogin()
        }
    }

    /**
     * 观察ViewModel
     */
    private fun observeViewModel() {
        // 观察验证码输入框显示状态
        viewModel.showVerificationInput.observe(this) { show ->
            if (show) {
                showVerificationCodeInput()
            } else {
                hideVerificationCodeInput()
            }
        }

        // 观察错误消息
        viewModel.errorMessage.observe(this) { message ->
            message?.let {
                // The view model sets errorMessage; it is cleared right after showing so a
                // redelivered value, for example after the observer re-attaches, is not toasted
                // twice.
                Toaster.showShort(it)
                viewModel.clearError()

                // 人脸验证失败时关闭页面
                if (it.contains("人脸验证失败")) {
                    // Matching is by substring, so any message containing that phrase closes the
                    // page.
                    finish()
                }
            }
        }

        // 观察登录成功状态
        viewModel.loginSuccess.observe(this) { success ->
            if (success == true) {
                // Compared with true because the LiveData value may be null; null and false do
                // nothing.
                Toaster.showShort("欢迎来到情绪价值!")
                // 隐藏键盘
                ViewUtils.hideKeyboard(this)
                // Waits 1000 ms so the toast is visible; going through handler lets onDestroy
                // cancel the jump.
                handler.postDelayed({
                    // 跳转到主页面
                    MainActivity.open(this)
                    finish()
                }, 1000) // 延迟1秒跳转，让用户看到成功提示
            }
        }

        // 观察倒计时
        viewModel.countdown.observe(this) { countdown ->
            updateCountdownText(countdown)
        }
        // 观察协议弹窗显示状态
        viewModel.showAgreementDialog.observe(this) { show ->
            if (show == true) {
                // This dialog is requested by the view model rather than by a button;
                // clearAgreementDialog below resets the flag so the dialog is not shown again when
                // the value is redelivered.
                AgreementDialogUtil.showAgreementDialog(this, findViewById(R.id.cbAgree)) {
                    // 协议确认后，继续之前的登录逻辑
                    viewModel.setAgreedToTerms(true)
                    viewModel.onAgreementConfirmed()
                }
                viewModel.clearAgreementDialog()
            }
        }
    }

    /**
     * 显示验证码输入框
     */
    private fun showVerificationCodeInput() {
        // 1. 切换视图显示
        binding.llRegister.visibility = View.GONE
        binding.llVerificationCode.visibility = View.VISIBLE

        // encryptedPhone is shown exactly as the view model formats it.
        binding.tvCodeHint.text = "已发送6位验证码至 ${viewModel.encryptedPhone}"

        // 2. 自动聚焦到验证码输入框并弹出键盘
        binding.vcivCode.post {
            // Posting defers the focus and keyboard request until the view has been attached and
            // laid out.
            binding.vcivCode.focusAndShowKeyboard()
        }

        // 3. 初始化验证码输入框监听器
        binding.vcivCode.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onInput() {
            }

            // Only the completed code is acted on; it is passed with the activity as context, and
            // partial input is ignored.
            override fun onComplete(code: String) {
                viewModel.setVerificationCode(this@SmsLoginActivity, code)
            }
        })

        // 4. 设置重新获取验证码按钮
        binding.tvResendCode.setOnClickListener {
            // setOnClickListener replaces the previous listener, so showing the panel repeatedly
            // does not stack resend handlers.
            viewModel.resendVerificationCode()
        }
    }

    /**
     * 隐藏验证码输入框
     */
    private fun hideVerificationCodeInput() {
        binding.llRegister.visibility = View.VISIBLE
        // Clearing the code means a later return to this panel starts with empty boxes.
        binding.llVerificationCode.visibility = View.GONE
        // 清空已输入的验证码
        binding.vcivCode.clearCode()
    }

    /**
     * 设置键盘可见性监听
     */
    private fun setupKeyboardVisibilityListener() {
        if (keyboardLayoutListener != null) return // 已设置过监听器

        // The returned listener is kept so onDestroy can hand the same instance to unregister.
        keyboardLayoutListener = KeyboardVisibilityHelper.register(
            rootView = binding.root,
            onKeyboardVisibilityChanged = { isVisible ->
                if (isVisible) {
                    // The bottom container is hidden while the keyboard is up and restored when it
                    // closes.
                    binding.llBottomContainer.root.visibility = View.GONE
                } else {
                    binding.llBottomContainer.root.visibility = View.VISIBLE
                }
            }
        )
    }

    /**
     * 启动支付宝登录流程
     */
    private fun startAlipayLogin() {
        // Location is read once here and reused for both the auth call and the phone-binding
        // dialog.
        val (latitude, longitude) = viewModel.getLocation()

        // Takes a success callback, an error callback (only logged) and a callback for accounts
        // that still need a phone number. That third path opens BindPhoneUtil's dialog, whose
        // success does the same delayed jump to MainActivity.
        AlipayAuthUtil.startAuth(
            this,
            {
                // 隐藏键盘
                ViewUtils.hideKeyboard(this)
                handler.postDelayed({
                    // 跳转到主页面
                    MainActivity.open(this)
                    finish()
                }, 1000) // 延迟1秒跳转，让用户看到成功提示
            },
            { error -> Log.e("AlipayAuth", "支付宝登录失败: $error") },
            { userId ->
                // 支付宝绑定手机号流程
                BindPhoneUtil.showBindPhoneDialog(
                    this,
                    userId,
                    latitude,
                    longitude,
                    {
                        // 隐藏键盘
                        ViewUtils.hideKeyboard(this)
                        // 延迟1秒跳转，让用户看到成功提示
                        handler.postDelayed({
                            MainActivity.open(this)
                            finish()
                        }, 1000)
                    }
                )
            },
            latitude,
            longitude
        )
    }

    /**
     * 启动微信登录流程
     */
    private fun startWechatLogin() {
        val (latitude, longitude) = viewModel.getLocation()

        // Unlike Alipay, the need-binding path here toasts and then opens BindPhoneDialogActivity
        // 500 ms later, instead of a dialog on this screen.
        WechatAuthUtil.startAuth(
            this,
            {
                // 隐藏键盘
                ViewUtils.hideKeyboard(this)

                handler.postDelayed({
                    MainActivity.open(this)
                    finish()
                }, 1000)
            },
            { error -> Log.e("WechatAuth", "微信登录失败: $error") },
            { userId ->
                // 显示提示信息
                Toaster.showLong("请先绑定手机号")

                // 跳转到绑定手机号页面
                handler.postDelayed({
                    // The 500 ms delay leaves room for the activity to finish, so the launch is
                    // skipped and logged in that case.
                    if (!isFinishing) {
                        BindPhoneDialogActivity.start(this, userId, latitude, longitude)
                    } else {
                        Log.e("SmsLogin", "Activity 已结束，无法跳转")
                    }
                }, 500)
            }
        )
    }

    /**
     * 更新倒计时文本
     */
    private fun updateCountdownText(countdown: Int) {
        val resendButton = binding.tvResendCode
        // For example, countdown 45 gives "45s后重新获取" with the button grey and disabled; 0 or below
        // re-enables it in black.
        if (countdown > 0) {
            resendButton.text = "${countdown}s后重新获取"
            resendButton.isEnabled = false
            resendButton.setTextColor(Color.parseColor("#999999"))
        } else {
            resendButton.text = "重新获取验证码"
            resendButton.isEnabled = true
            resendButton.setTextColor(Color.parseColor("#000000"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, which cancels any delayed MainActivity jump
        // that has not run yet.
        handler.removeCallbacksAndMessages(null)

        // 清理键盘监听
        KeyboardVisibilityHelper.unregister(binding.root, keyboardLayoutListener)
        // Reset so the reference does not outlive the destroyed view tree.
        keyboardLayoutListener = null

        // 清理ViewModel
        viewModel.destroy()
    }
}
