/*
 * Shows a brand onboarding form and passes code requests and submissions to BrandEntryViewModel,
 * whose LiveData results the activity observes to show toasts, run a 60-second resend countdown
 * and close after a successful submit. The submit button is re-checked after every text change and
 * every change of the submitting flag. A network call replaces the default contact phone and email
 * and wraps the returned HTML introduction for a WebView. The WebView is paused and resumed with
 * the activity and destroyed with the countdown in onDestroy.
 */
package com.alronor.emotionvalue.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.databinding.ActivityBrandEntryBinding
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.viewmodel.BrandEntryViewModel

/**
 * 入驻
 */
class BrandEntryActivity : BaseActionbarActivity<ActivityBrandEntryBinding>() {

    /**
     * Scoped to this activity by viewModels(), so observers registered in observeViewModel are
     * tied to this screen's lifecycle.
     */
    private val viewModel: BrandEntryViewModel by viewModels()

    // 联系方式默认值，可由接口返回值覆盖
    private var contactPhone: String = "4000000000"
    /**
     * Kept when the contact request fails or returns an empty email, and used as-is by
     * copyEmailClick.
     */
    private var contactEmail: String = "contact@brand.example"
    /**
     * Held so onDestroy can cancel a running countdown before the views it writes to are gone.
     */
    private var codeCountdownTimer: CountDownTimer? = null
    /**
     * True from startCodeCountdown until onFinish; while set, sendCodeClick returns without
     * sending another code.
     */
    private var isCountingDown: Boolean = false

    companion object {
        /**
         * 打开入驻页面
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, BrandEntryActivity::class.java))
        }
    }
    override fun getViewBinding(): ActivityBrandEntryBinding {
        return ActivityBrandEntryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initActionbar("品牌入驻")

        binding.tvCallAction.getPaint().isUnderlineText = true
        binding.tvCopyEmail.getPaint().isUnderlineText = true
        // 统一顶部样式
        actionbar_root?.setBackgroundColor(Color.TRANSPARENT)
        actionbar_root?.let { setImmersionBarColor(this, it, R.color.c_1A1915) }
        actionbar_back_img?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        actionbar_title?.setTextColor(ContextCompat.getColor(this, R.color.white))
        // 状态栏图标为浅色（深色背景）
        BaseActivity.setStatusBarFontColor(this, false)

        // 初始化提交按钮状态
        updateSubmitButtonState()
        
        // 初始化WebView设置和事件监听
        binding.webView.apply {
            // Returning true for ACTION_MOVE consumes drag events, so the WebView itself never
            // receives them.
            setOnTouchListener { v, event -> isMoveTouch(v, event) }
            // 0 is fully transparent, so the dark page background shows behind the loaded HTML.
            setBackgroundColor(0)
            // 关闭回弹效果
            overScrollMode = View.OVER_SCROLL_NEVER
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

    override fun initData() {
        // 监听 ViewModel 状态
        observeViewModel()
        // 加载招商联系方式和入驻介绍
        loadInvestmentContact()
    }

    /**
     * 监听 ViewModel 状态变化
     */
    private fun observeViewModel() {
        viewModel.submitting.observe(this) {
            updateSubmitButtonState()
        }
        viewModel.codeSent.observe(this) {
            Toaster.show("验证码已发送")
            startCodeCountdown()
        }
        viewModel.submitSuccess.observe(this) {
            Toaster.show("提交成功")
            // 延迟跳转返回
            binding.root.postDelayed({
                finish()
            }, 1500)
        }
        viewModel.toastMsg.observe(this) {
            if (!it.isNullOrEmpty()) {
                Toaster.show(it)
            }
        }
    }

    /**
     * 更新提交按钮状态
     */
    private fun updateSubmitButtonState() {
        // Before submitting has any value it is null, which is not true, so the button depends
        // only on the field checks.
        val canSubmit = canSubmit() && viewModel.submitting.value != true
        binding.btnSubmit.isEnabled = canSubmit
        binding.btnSubmit.alpha = if (canSubmit) 1.0f else 0.3f
    }

    /**
     * 开始验证码倒计时
     */
    private fun startCodeCountdown() {
        isCountingDown = true
        // Lasts 60000 ms and ticks every 1000 ms; the instance is stored so it can be cancelled.
        codeCountdownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, e.g. 45500 ms shows "45秒后重发".
                val seconds = millisUntilFinished / 1000
                binding.tvGetCode.text = "${seconds}秒后重发"
            }

            override fun onFinish() {
                isCountingDown = false
                binding.tvGetCode.text = "获取验证码"
            }
        }.start()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * 判断是否为滑动事件
     */
    private fun isMoveTouch(v: View, event: MotionEvent): Boolean {
        // Only ACTION_MOVE is consumed; down, up and other actions return false and reach the
        // WebView normally.
        val action = event.action
        if (action == MotionEvent.ACTION_MOVE) {
            return true
        }
        return false
    }

    /**
     * 加载招商联系方式和入驻介绍
     */
    private fun loadInvestmentContact() {
        // With no API service the request is skipped and the default phone and email stay on
        // screen.
        val apiService = RxManager.getMethod() ?: return

        // Only the success callback does work; the result is applied field by field, and a null or
        // empty field leaves the current value unchanged.
        apiService.investmentContact(mapOf("channelId" to "001")).requestWithLoading(
            { },
            { contact, _ ->
                // 更新联系方式
                contact.contactPhone?.takeIf { it.isNotEmpty() }?.let { phone ->
                    contactPhone = phone
                    // The field is updated too, because callContactClick dials contactPhone rather
                    // than the text shown.
                    binding.tvContactPhone.text = phone
                }

                contact.contactEmail?.takeIf { it.isNotEmpty() }?.let { email ->
                    contactEmail = email
                    binding.tvContactEmail.text = email
                }

                // 更新入驻介绍 HTML
                contact.brandOnboard?.takeIf { it.isNotEmpty() }?.let { html ->
                    val fullHtml = """
<html>
    <head>
        <meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=no">
        <style>
            img { 
                max-width: 100% !important; 
                height: auto !important;
                width: 100% !important;
            }
            body { 
                margin: 0; 
                padding: 10px; 
                word-break: break-all;
            }
        </style>
    </head>
    <body>
        $html
    </body>
    </html>
"""

                    // The HTML fragment is wrapped in a page whose CSS stretches images to 100%
                    // width with 10px body padding, then loaded with a null base URL.
                    binding.webView.loadDataWithBaseURL(null, fullHtml, "text/html", "utf-8", null)
                }
            },
            { }
        )
    }

    /**
     * 校验是否可提交
     */
    private fun canSubmit(): Boolean {
        // Only brand, mobile and code are checked; category and company name are checked only when
        // a code is requested.
        val brandValid = binding.etMainBrand.text.toString().trim().isNotEmpty()
        // The mobile number is not trimmed, so surrounding spaces must be allowed by PHONE_REGEX
        // for it to match.
        val phoneValid = BrandEntryViewModel.PHONE_REGEX.matches(binding.etMobile.text.toString())
        val codeValid =  binding.etCode.text.toString().trim().isNotEmpty()
        return brandValid && phoneValid && codeValid
    }

    /* ------------------------------ Events ------------------------------ */

    override fun initEvent() {
        // 输入框变化监听（检查提交按钮状态）
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after each edit in any of the five fields, so the button reflects the current
            // input.
            override fun afterTextChanged(text: Editable?) {
                // 输入变化时检查是否可以提交并更新按钮状态
                updateSubmitButtonState()
            }
        }
        
        binding.etMainBrand.addTextChangedListener(textWatcher)
        binding.etMainCategory.addTextChangedListener(textWatcher)
        binding.etCompanyName.addTextChangedListener(textWatcher)
        binding.etMobile.addTextChangedListener(textWatcher)
        binding.etCode.addTextChangedListener(textWatcher)

        binding.tvGetCode.setOnClickListener { sendCodeClick(it) }
        binding.btnSubmit.setOnClickListener { submitClick(it) }
        binding.tvCallAction.setOnClickListener { callContactClick(it) }
        binding.tvCopyEmail.setOnClickListener { copyEmailClick(it) }
    }
    /**
     * 获取验证码
     */
    private fun sendCodeClick(v: View) {
        // Stops repeated sends while the 60-second countdown runs.
        if (isCountingDown) {
            return
        }
        
        // 调用 ViewModel 实现发送验证码
        if (binding.etMainBrand.text.toString().trim().isEmpty()) {
            Toaster.show("请输入主营品牌")
            return
        }
        if (binding.etMainCategory.text.toString().trim().isEmpty()) {
            Toaster.show("请输入主营类目")
            return
        }
        if (binding.etCompanyName.text.toString().trim().isEmpty()) {
            Toaster.show("请输入公司名称")
            return
        }
        // Only the three text fields are checked here; the mobile number goes untrimmed to the
        // view model, which reports the outcome through codeSent or toastMsg.
        viewModel.sendCode(binding.etMobile.text.toString())
    }
    /**
     * 提交
     */
    private fun submitClick(v: View) {
        // 调用 ViewModel 实现提交申请
        viewModel.submit(
            binding.etMainBrand.text.toString().trim(),
            binding.etMainCategory.text.toString().trim(),
            binding.etCompanyName.text.toString().trim(),
            binding.etMobile.text.toString(),
            binding.etCode.text.toString().trim()
        )
    }
    /**
     * 拨打电话
     */
    private fun callContactClick(v: View) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$contactPhone"))
        startActivity(intent)
    }

    /**
     * 复制邮箱
     */
    private fun copyEmailClick(v: View) {
        // The copied text is whatever contactEmail holds at click time, either the default or the
        // value from the server.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("email", contactEmail)
        clipboard.setPrimaryClip(clip)
        Toaster.show("已复制邮箱")
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理倒计时器
        codeCountdownTimer?.cancel()
        // Cancelling stops further onTick and onFinish calls from writing to views after the
        // activity is destroyed.
        codeCountdownTimer = null
        // 销毁 WebView
        binding.webView.destroy()
    }
}
