/*
 * Runs a dialog-style screen that binds a phone number to a user account: other code calls start()
 * with a user id and coordinates, and onCreate reads them back from the intent. The user asks for
 * an SMS code, which needs an 11-character number and starts a 60-second lock on the code button.
 * Confirm is enabled only while both fields are non-blank; pressing it validates the number and
 * sends the bind request. On success the login data is saved, a local "user.action.loginIn"
 * broadcast is sent and MainActivity opens. Every finish() discards stored user data if no token
 * was saved, and onDestroy cancels the timer and detaches the keyboard listener.
 */
package com.alronor.emotionvalue.activity.login

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.bean.login.LoginResponse
import com.alronor.emotionvalue.bean.login.SmsCodeResponse
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.utils.FormatUtils

/**
 * 手机号绑定弹窗 Activity
 */
class BindPhoneDialogActivity : AppCompatActivity() {

    /**
     * Extra keys shared by start() and onCreate; both must use the same names for the values to
     * reach this activity.
     */
    companion object {
        private const val TAG = "BindPhoneDialog"
        private const val EXTRA_USER_ID = "extra_user_id"
        private const val LATITUDE = "latitude"
        private const val LONGITUDE = "longitude"

        /**
         * Latitude and longitude travel as strings and are passed unchanged into the bind request.
         */
        fun start(activity: Activity, userId: String, latitude: String, longitude: String) {
            val intent = Intent(activity, BindPhoneDialogActivity::class.java).apply {
                putExtra(EXTRA_USER_ID, userId)
                putExtra(LATITUDE, latitude)
                putExtra(LONGITUDE, longitude)
            }
            activity.startActivity(intent)
        }
    }
    private lateinit var userId: String
    /**
     * Kept as "0.0" when the intent lacks the extra; onCreate applies the same default.
     */
    private var latitude: String = "0.0"
    private var longitude: String = "0.0"

    private var codeCountdownTimer: CountDownTimer? = null
    /**
     * Held in a field so onDestroy can remove the exact instance that was registered.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the keyboard hidden at first, and pans instead of resizing, so the window layout
        // stays put and setupKeyboardAdjustment moves the dialog itself.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        val decorView = window.decorView
        val systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = systemUiVisibility


        window.statusBarColor = android.graphics.Color.TRANSPARENT

        setContentView(R.layout.activity_bind_phone_dialog)

        userId = intent.getStringExtra(EXTRA_USER_ID) ?: ""
        latitude = intent.getStringExtra(LATITUDE) ?:"0.0"
        longitude= intent.getStringExtra(LONGITUDE) ?:"0.0"

        // A missing id ends the screen before any listener is set, so keyboardLayoutListener stays
        // null and onDestroy skips removing it; this finish() also runs the token check.
        if (userId.isEmpty()) {
            Log.e(TAG, "userId 为空，关闭 Activity")
            finish()
            return
        }

        initViews()
        setupKeyboardAdjustment()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        val etPhone = findViewById<EditText>(R.id.et_phone)
        val etCode = findViewById<EditText>(R.id.et_code)
        val btnGetCode = findViewById<TextView>(R.id.btn_get_code)
        val btnConfirm = findViewById<Button>(R.id.btn_confirm)
        val ivClose = findViewById<ImageView>(R.id.iv_close)

        // The views are captured by these lambdas, so later clicks read the live field text.
        btnGetCode?.setOnClickListener { onGetCodeClick(etPhone, btnGetCode) }
        btnConfirm?.setOnClickListener { onConfirmClick(etPhone, etCode) }

        // 输入框变化时更新按钮状态
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmButtonState(btnConfirm, etPhone, etCode)
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        // One watcher serves both fields, so typing in either re-evaluates the confirm button.
        etPhone?.addTextChangedListener(textWatcher)
        etCode?.addTextChangedListener(textWatcher)

        // 初始化按钮状态
        updateConfirmButtonState(btnConfirm, etPhone, etCode)

        ivClose?.setOnClickListener { onCloseClick() }
    }

    /**
     * 监听键盘弹起，将弹窗适当上移
     */
    private fun setupKeyboardAdjustment() {
        val rootView = findViewById<View>(android.R.id.content) ?: return
        val dialogContainer = findViewById<View>(R.id.dialog_container) ?: return

        // Runs on every layout pass; the keyboard's height is estimated as the root height minus
        // the bottom of the visible frame.
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            // For example, root height 2000 and visible bottom 1200 give 800, above the 300
            // threshold (15%), so the dialog moves up by 400; a bottom of 1900 gives 100, so it
            // returns to 0.
            val keyboardHeight = rootView.height - rect.bottom

            // 键盘弹起时，将弹窗向上移动键盘高度的一半（确保手机号和验证码都在可见区域）
            if (keyboardHeight > rootView.height * 0.15f) {
                // 键盘弹起，向上移动弹窗（移动键盘高度的一半，让两个输入框都能露出来）
                dialogContainer.translationY = -(keyboardHeight * 0.5f)
            } else {
                // 键盘收起，恢复居中
                dialogContainer.translationY = 0f
            }
        }

        rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    override fun finish() {
        // After a successful bind the token is saved before finish() is called, so the data is
        // kept; closing or failing without one clears it.
        if (UserDataManager.getToken() == null || UserDataManager.getToken() == "") {
            UserDataManager.clearUserData()
        }
        super.finish()
    }
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Repeats the same check before the default back handling.
        if (UserDataManager.getToken() == null || UserDataManager.getToken() == "") {
            UserDataManager.clearUserData()
        }
        super.onBackPressed()
    }
    /**
     * 发送绑定手机号验证码
     */
    private fun sendBindPhoneSmsCode(phone: String, btnGetCode: TextView) {
        // Both calls are null-safe, so if RxManager.method is null nothing is sent and no
        // countdown starts.
        RxManager.method?.sendSmsCode(phone)?.request(
            onSuccess = action@{ _: SmsCodeResponse, _: String ->
                Toaster.showShort("验证码已发送")
                // 开始倒计时
                startCountdown(btnGetCode)
            },
            onError = error@{ errorMsg ->
                Toaster.showShort("发送验证码失败: $errorMsg")
            }
        )
    }

    /**
     * 开始验证码倒计时
     */
    private fun startCountdown(btnGetCode: TextView) {
        // The button stays disabled for the whole countdown so a second code cannot be requested;
        // any earlier timer is cancelled first.
        btnGetCode.isEnabled = false
        codeCountdownTimer?.cancel()

        codeCountdownTimer = object : CountDownTimer(60000, 1000) {
            // Decremented before it is shown, so the first tick displays "59s".
            var countdown = 60
            override fun onTick(millisUntilFinished: Long) {
                countdown--
                btnGetCode.text = "${countdown}s"
            }

            // Restores the button only when the full 60 seconds pass; onDestroy cancels it
            // earlier.
            override fun onFinish() {
                btnGetCode.isEnabled = true
                btnGetCode.text = "获取验证码"
            }
        }

        codeCountdownTimer?.start()
    }

    /**
     * 更新确认按钮状态
     */
    private fun updateConfirmButtonState(btnConfirm: Button?, etPhone: EditText?, etCode: EditText?) {
        val phone = etPhone?.text?.toString()?.trim() ?: ""
        val code = etCode?.text?.toString()?.trim() ?: ""

        // Uses trimmed text, so fields holding only spaces keep the button disabled and at 0.3
        // alpha.
        val isValid = phone.isNotEmpty() && code.isNotEmpty()

        btnConfirm?.isEnabled = isValid
        btnConfirm?.alpha = if (isValid) 1.0f else 0.3f
    }

    /**
     * 获取验证码按钮点击
     */
    fun onGetCodeClick(etPhone: EditText?, btnGetCode: TextView) {
        val phone = etPhone?.text?.toString() ?: ""

        // Only the length of the untrimmed text is checked here; the full format check happens in
        // onConfirmClick.
        if (phone.length == 11) {
            sendBindPhoneSmsCode(phone, btnGetCode)
        } else {
            Toaster.showShort("请输入正确的手机号")
        }
    }

    /**
     * 确认按钮点击
     */
    fun onConfirmClick(etPhone: EditText?, etCode: EditText?) {
        val phone = etPhone?.text?.toString() ?: ""
        val code = etCode?.text?.toString() ?: ""

        // 检查参数是否完整
        if (phone.isEmpty() || code.isEmpty()) {
            Toaster.showShort("请填写完整信息")
            return
        }

        // 检查手机号格式
        if (!FormatUtils.isValidChinesePhoneNumber(phone)) {
            Toaster.showShort("请输入正确的手机号")
            return
        }

        performBindMobile(userId, phone, code, latitude, longitude)
    }

    /**
     * 执行绑定手机号操作
     */
    private fun performBindMobile(
        mUserId: String,
        phone: String,
        smsCode: String,
        latitude: String,
        longitude: String
    ) {
        // The uid and openId come from UserDataManager, with empty strings when absent.
        val params = mapOf(
            "uid" to (UserDataManager.getUserId() ?: ""),
            "telephone" to phone,
            "smsCode" to smsCode,
            "openId" to (UserDataManager.getOpenId() ?: ""),
            "latitude" to latitude,
            "longitude" to longitude
        )

        RxManager.method?.bindMobileToAppWx(params)?.request(
            onSuccess = action@{ loginResponse: LoginResponse, _: String ->
                // 保存用户信息
                loginResponse.token?.let { UserDataManager.saveToken(it) }
                // Token and phone are stored only when present; saveUserDetail then takes the
                // whole response.
                loginResponse.telephone?.let { UserDataManager.savePhone(it) }
                UserDataManager.saveUserDetail(loginResponse)

                // 更新弹窗
                RxManager.method?.popupOnLogin()?.request({ _: Any, _: String -> })

                // 发送登录成功广播
                LocalBroadcastManager.getInstance(BaseApplication.getContext())
                    .sendBroadcast(Intent("user.action.loginIn"))

                // The follow-up popup request's result is ignored, and the broadcast lets other
                // local receivers react to the login.
                Toaster.showShort("欢迎来到情绪价值!")

                // 打开主页
                MainActivity.open(this)
                // Runs after the token is saved, so the override's clearing check finds a token
                // and keeps the data.
                finish()
            },
            onError = error@{ errorMsg ->
                Log.e(TAG, "绑定手机号失败: $errorMsg")
                Toaster.showShort("绑定失败: $errorMsg")
            }
        )
    }

    /**
     * 关闭按钮点击
     */
    private fun onCloseClick() {
        // Goes through the overridden finish(), so the same token check runs as for back presses.
        finish()
    }

    /**
     * Stops a running countdown so its callbacks no longer touch the button after the screen is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 取消倒计时
        codeCountdownTimer?.cancel()

        // 移除键盘监听器
        keyboardLayoutListener?.let { listener ->
            val rootView = findViewById<View>(android.R.id.content)
            // The listener is looked up again from the content view and then nulled, so removal
            // happens at most once.
            rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
            keyboardLayoutListener = null
        }
    }
}
