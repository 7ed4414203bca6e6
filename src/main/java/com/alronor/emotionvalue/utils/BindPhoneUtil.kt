/*
 * Builds a modal phone-binding dialog by hand as an overlay on the activity's decor view, not as a
 * platform Dialog, and drives the bind flow from it. The get-code button requests an SMS code and
 * starts a one-minute cooldown on itself. The confirm button posts uid, phone, code, stored openId
 * and location to the bind endpoint. On success the returned login data is saved, a login
 * broadcast is sent and the overlay is removed before the caller's onSuccess runs. The close icon
 * and the mask remove the overlay and call onCancel, and a global-layout listener lifts the card
 * above the soft keyboard until dismissal.
 */
package com.alronor.emotionvalue.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request

/**
 * 绑定手机号Dialog工具类
 * 用于显示绑定手机号的对话框
 */
object BindPhoneUtil {
    
    private const val TAG = "BindPhone"
    
    /**
     * 显示绑定手机号对话框
     */
    fun showBindPhoneDialog(
        activity: Activity,
        uid: String,
        latitude: String,
        longitude: String,
        onSuccess: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // Returns before touching the window, so in this case neither onSuccess nor onCancel is
        // ever invoked.
        if (activity.isFinishing || activity.isDestroyed) {
            Log.e(TAG, "Activity 已结束或销毁，无法显示对话框")
            return
        }
        
        try {
            // The decor view is the window's top-level ViewGroup, so an overlay added to it spans
            // the whole window above the activity content.
            val rootView = activity.window.decorView as ViewGroup
            
            // Inflated with a null parent, so the layout root's own layout params are ignored and
            // the FrameLayout params set below decide its size.
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_bind_phone, null)
            
            // 创建遮罩
            val maskView = View(activity).apply {
                // ARGB half-transparent black; toInt is needed because 0x80000000 is beyond Int
                // range and is typed as a Long literal.
                setBackgroundColor(0x80000000.toInt())
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            
            // 创建容器
            val container = FrameLayout(activity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                elevation = 999f
                // A clickable full-screen container consumes touches, so they do not reach the
                // activity's views underneath.
                isClickable = true
                isFocusable = true
                addView(maskView)
                val screenWidth = activity.resources.displayMetrics.widthPixels
                // The card is 85% of the screen width, e.g. 1080 px gives 918 px, and its height
                // follows its content.
                val dialogWidth = (screenWidth * 0.85).toInt()
                dialogView.layoutParams = FrameLayout.LayoutParams(
                    dialogWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
                dialogView.elevation = 1000f
                addView(dialogView)
            }
            
            // Adding the container and then calling bringToFront makes it the last child, so it is
            // drawn and hit-tested above the other decor children.
            rootView.addView(container)
            container.bringToFront()
            rootView.requestLayout()
            rootView.invalidate()
            container.elevation
            
            // 初始化视图
            val etPhone = dialogView.findViewById<EditText>(R.id.et_phone)
            val etCode = dialogView.findViewById<EditText>(R.id.et_code)
            val btnGetCode = dialogView.findViewById<TextView>(R.id.btn_get_code)
            val btnConfirm = dialogView.findViewById<Button>(R.id.btn_confirm)
            val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
            
            // Held in a var so dismissDialog, declared before the listener exists, can detach it
            // later and null it, which makes repeated dismissals no-ops.
            var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
            
            // 关闭对话框的逻辑（包括键盘监听清理）
            fun dismissDialog() {
                // 先移除监听器
                keyboardLayoutListener?.let {
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(it)
                }
                keyboardLayoutListener = null
                // 然后移除视图
                if (container.parent != null) {
                    // The parent check keeps dismissal idempotent, because the success path in
                    // performBindMobileWithView has already removed the container when this runs.
                    rootView.removeView(container)
                }
            }
            
            // 键盘监听，防止被键盘遮挡
            val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                // Keyboard height is taken as the part of the root below the visible frame. For
                // example, a height of 2400 with rect.bottom at 1500 gives 900, which is above the
                // 15% threshold of 360, so the card moves up by 450 px. Smaller gaps fall under
                // the threshold and reset the translation to 0.
                val keyboardHeight = rootView.height - rect.bottom
                if (keyboardHeight > rootView.height * 0.15f) {
                    val translationY = -keyboardHeight * 0.5f
                    dialogView.translationY = translationY
                } else {
                    dialogView.translationY = 0f
                }
            }
            // Stays registered for every layout pass while the overlay is shown; it is removed
            // only in dismissDialog.
            rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            keyboardLayoutListener = layoutListener
            
            // 获取验证码按钮点击事件
            btnGetCode?.setOnClickListener {
                val phone = etPhone?.text?.toString() ?: ""
                // Only the raw length of 11 characters is checked before requesting a code; the
                // format check through FormatUtils runs on confirm.
                if (phone.length == 11) {
                    sendBindPhoneSmsCode(phone, btnGetCode)
                } else {
                    Toaster.showShort("请输入正确的手机号")
                }
            }
            
            // 输入框文本变化监听，控制确认按钮状态
            fun updateConfirmButtonState() {
                val phone = etPhone?.text?.toString()?.trim() ?: ""
                val code = etCode?.text?.toString()?.trim() ?: ""
                // Confirm is enabled only when both trimmed fields are non-empty, and it is dimmed
                // to 30% alpha otherwise; the call below makes it start disabled.
                val isEnabled = phone.isNotEmpty() && code.isNotEmpty()
                btnConfirm?.isEnabled = isEnabled
                btnConfirm?.alpha = if (isEnabled) 1.0f else 0.3f
            }
            
            // 监听输入框变化
            etPhone?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Each edit in either field re-evaluates the confirm button state.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateConfirmButtonState()
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            
            etCode?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateConfirmButtonState()
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            
            // 初始状态
            updateConfirmButtonState()
            
            // 确认按钮点击事件
            btnConfirm?.setOnClickListener {
                val phone = etPhone?.text?.toString() ?: ""
                val code = etCode?.text?.toString() ?: ""
                
                if (phone.isEmpty() || code.isEmpty()) {
                    Toaster.showShort("请填写完整信息")
                    return@setOnClickListener
                }
                
                if (!FormatUtils.isValidChinesePhoneNumber(phone)) {
                    Toaster.showShort("请输入正确的手机号")
                    return@setOnClickListener
                }
                
                // 执行绑定手机号，传递回调函数
                performBindMobileWithView(uid, phone, code, latitude, longitude, container, rootView, {
                    // Runs only after the bind request succeeds; on failure the dialog stays open
                    // so the user can retry.
                    dismissDialog()
                    onSuccess?.invoke()
                })
            }
            
            // 关闭按钮点击事件
            ivClose?.setOnClickListener {
                dismissDialog()
                onCancel?.invoke()
            }
            
            // 遮罩点击事件（点击遮罩关闭对话框）
            maskView.setOnClickListener {
                // Tapping the dim area is treated as a cancel, the same as the close icon.
                dismissDialog()
                onCancel?.invoke()
            }
            
        } catch (e: Exception) {
            // Any exception while building the overlay is logged and shown as a toast instead of
            // reaching the caller, and no callback is invoked.
            Log.e(TAG, "显示绑定手机号对话框时发生异常: ${e.message}", e)
            e.printStackTrace()
            Toaster.showShort("显示对话框失败: ${e.message}")
        }
    }
    
    /**
     * 执行绑定手机号，成功后关闭对话框并保存登录信息
     */
    private fun performBindMobileWithView(
        uid: String,
        phone: String,
        code: String,
        latitude: String,
        longitude: String,
        container: View,
        rootView: ViewGroup,
        onSuccess: (() -> Unit)?
    ) {
        // A missing openId is sent as an empty string. If RxManager.getMethod() returns null, no
        // request is made and neither callback runs.
        val openId = UserDataManager.getOpenId() ?: ""
        val params = mapOf(
            "uid" to uid,
            "telephone" to phone,
            "smsCode" to code,
            "openId" to openId,
            "latitude" to latitude,
            "longitude" to longitude
        )
        
        val observable = RxManager.getMethod()?.bindMobileToAppWx(params)
        observable?.request({ loginResponse, _ ->
            // 关闭对话框
            if (container.parent != null) {
                // Removes the overlay at once; the layout listener is detached later, when
                // onSuccess calls back into dismissDialog.
                rootView.removeView(container)
            }
            
            // Token and phone are saved only when present, while the whole response is always
            // stored as the user detail.
            loginResponse.token?.let { UserDataManager.saveToken(it) }
            loginResponse.telephone?.let { UserDataManager.savePhone(it) }
            UserDataManager.saveUserDetail(loginResponse)
            
            // The result of this follow-up request is ignored on success.
            RxManager.getMethod()?.popupOnLogin()?.request({ _, _ -> })
            
            // Sent through the application context so in-app receivers of user.action.loginIn can
            // refresh after login.
            LocalBroadcastManager.getInstance(BaseApplication.getContext())
                .sendBroadcast(Intent("user.action.loginIn"))
            Toaster.showShort("欢迎来到情绪价值!")
            
            onSuccess?.invoke()
        }, { errorMsg ->
            Log.e(TAG, "绑定手机号失败: $errorMsg")
            Toaster.showShort("绑定失败: $errorMsg")
        })
    }
    
    /**
     * 发送绑定手机号的短信验证码
     */
    private fun sendBindPhoneSmsCode(phone: String, btnGetCode: TextView) {
        // The cooldown starts only on success; after a failure the button stays enabled for
        // another attempt.
        val observable = RxManager.getMethod()?.sendSmsCode(phone)
        observable?.request({ _, _ ->
            Toaster.showShort("验证码已发送")
            // 开始倒计时
            startCountdown(btnGetCode)
        }, { errorMsg ->
            Toaster.showShort("发送验证码失败: $errorMsg")
        })
    }
    
    /**
     * 开始验证码倒计时
     */
    private fun startCountdown(btnGetCode: TextView) {
        // 60秒倒计时
        var countdown = 60
        // 禁用按钮
        btnGetCode.isEnabled = false
        
        // 创建倒计时定时器
        val countDownTimer = object : CountDownTimer(60000, 1000) {
            // The first tick arrives right after start, and countdown is decremented before it is
            // shown, so the label reads 59s first and then drops by one per tick.
            override fun onTick(millisUntilFinished: Long) {
                countdown--
                btnGetCode.text = "${countdown}s"
            }
            
            override fun onFinish() {
                // Re-enables the button and restores its label after the full 60000 ms, whatever
                // the last tick displayed.
                btnGetCode.isEnabled = true
                btnGetCode.text = "获取验证码"
            }
        }
        // 启动定时器
        countDownTimer.start()
    }
}
