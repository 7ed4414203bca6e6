/*
 * Shows a bottom sheet that collects an SMS-style verification code for a bank-card payment. A
 * 60-second resend countdown starts as soon as the popup is created, so it assumes a code has just
 * been sent. The "get code" label starts the timer again only when it is idle. Confirm passes the
 * typed text to onConfirmPay, and the isCountingDown flag and the single timer reference are the
 * state shared between the handlers.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R

/**
 * 银行卡验证码弹窗
 */
class BankCardVerifyPopup(
        context: Context,
        private val onGetVerifyCode: () -> Unit,
        private val onConfirmPay: (String) -> Unit
) : BottomPopupView(context) {

    private lateinit var etVerifyCode: EditText
    private lateinit var tvGetCode: TextView
    private lateinit var btnConfirmPay: TextView

    /**
     * Only one timer is held at a time, and startCountDown cancels the previous timer before
     * replacing it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The flag is set in startCountDown and cleared in onFinish, and it gates resend requests in
     * the click handler.
     */
    private var isCountingDown = false

    override fun getImplLayoutId(): Int = R.layout.popup_bank_card_verify

    override fun onCreate() {
        super.onCreate()
        initViews()
        setupListeners()
        startCountDown()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling stops onTick and onFinish from updating views after the popup has gone.
        countDownTimer?.cancel()
    }

    private fun initViews() {
        etVerifyCode = findViewById(R.id.etVerifyCode)
        tvGetCode = findViewById(R.id.tvGetCode)
        btnConfirmPay = findViewById(R.id.btnConfirmPay)
    }

    private fun setupListeners() {
        tvGetCode.setOnClickListener {
            // Taps during the countdown are ignored, so onGetVerifyCode cannot be requested twice
            // within 60 seconds.
            if (!isCountingDown) {
                onGetVerifyCode()
                startCountDown()
            }
        }

        btnConfirmPay.setOnClickListener {
            val code = etVerifyCode.text.toString()
            // An empty code shows a toast and stops there. Any non-empty text goes to the callback
            // unchecked, and the popup stays open because dismissing is left to the caller.
            if (code.isEmpty()) {
                Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show()
            } else {
                onConfirmPay(code)
            }
        }
    }

    private fun startCountDown() {
        isCountingDown = true
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59500 ms remaining is shown as "59S".
                tvGetCode.text = "${millisUntilFinished / 1000}S"
                tvGetCode.isEnabled = false
                tvGetCode.setTextColor(context.resources.getColor(R.color.color_999999))
            }

            override fun onFinish() {
                tvGetCode.text = "重新获取"
                tvGetCode.isEnabled = true
                tvGetCode.setTextColor(
                        context.resources.getColor(R.color.c_00c2c2)
                )
                isCountingDown = false
            }
        }.apply { start() }
    }
}
