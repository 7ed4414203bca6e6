/*
 * Runs a merchant application screen where the user enters a company name, mobile number and
 * verification code, then submits them through ApplyBusinessViewModel. Each text change re-checks
 * the three fields. The submit button is enabled only when all of them are valid and no submission
 * is running. Sending a code goes through the view model, and its codeSent event starts a
 * 60-second countdown. While the countdown runs, isCountingDown blocks further code requests.
 * Contact phone, email and an HTML introduction are fetched from the server and replace the
 * defaults used by the dial and copy actions, and WebView lifecycle calls are forwarded in
 * onPause, onResume and onDestroy.
 */
package com.alronor.emotionvalue.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityApplyBusinessBinding
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.viewmodel.ApplyBusinessViewModel

class ApplyBusinessActivity : BaseActionbarActivity<ActivityApplyBusinessBinding>() {

    private val viewModel: ApplyBusinessViewModel by viewModels()
    /**
     * The timer is kept so onDestroy can cancel it.
     */
    private var codeCountdownTimer: CountDownTimer? = null
    /**
     * The flag is set when a countdown starts and cleared in onFinish, and onGetCodeClicked
     * returns early while it is true.
     */
    private var isCountingDown = false

    /**
     * These defaults back the dial and copy actions until the contact request returns non-empty
     * values, and they stay in use if the request fails or returns nothing.
     */
    private var contactPhone: String = "4000000000"
    private var contactEmail: String = "contact@mail.example"

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, ApplyBusinessActivity::class.java))
        }
    }
    override fun getViewBinding(): ActivityApplyBusinessBinding =
        ActivityApplyBusinessBinding.inflate(layoutInflater)
    
    override fun initView() {
        initActionbar("招商计划")

        // Underlining through the Paint covers the whole text of each label without needing a
        // span.
        binding.tvCallAction.paint.isUnderlineText = true
        binding.tvCopyEmail.paint.isUnderlineText = true

        // 透明 actionbar 背景、沉浸式状态栏颜色、白色返回箭头/标题、状态栏字体颜色
        actionbar_root?.setBackgroundColor(Color.TRANSPARENT)
        actionbar_root?.let { setImmersionBarColor(this, it, R.color.c_1A1915) }
        actionbar_back_img?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        actionbar_title?.setTextColor(ContextCompat.getColor(this, R.color.white))
        setStatusBarFontColor(this, false)

        // With all fields empty, canSubmit is false, so the button starts disabled at 0.3 alpha.
        updateSubmitButtonState()

        // 配置WebView
        binding.webView.apply {
            // Returning true only for ACTION_MOVE consumes drag moves, so the WebView does not
            // scroll itself, while taps and other events still reach it.
            setOnTouchListener { _, event ->
                // 拦截滑动事件，禁止 WebView 自身滚动
                event.action == MotionEvent.ACTION_MOVE
            }
            // 设置透明背景
            setBackgroundColor(0x00000000)
            // 取消过度滚动效果
            overScrollMode = WebView.OVER_SCROLL_NEVER
            // 开启JavaScript
            settings.javaScriptEnabled = true
            // 开启DOM storage
            settings.domStorageEnabled = true
            // 硬件加速
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        
        
    }

    override fun initData() {

        // 观察ViewModel状态
        observeViewModel()

        loadInvestmentContact()
    }


    private fun onCallClicked(view: View) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$contactPhone"))
        startActivity(intent)
    }

    private fun onCopyEmailClicked(view: View) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        val clip = android.content.ClipData.newPlainText("email", contactEmail)
        clipboard.setPrimaryClip(clip)
        Toaster.show("已复制邮箱")
    }

    override fun initEvent() {

        // 公司名称输入监听
        binding.etCompanyName.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateSubmitButtonState()
            }
        })

        // 手机号输入监听
        binding.etMobile.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateSubmitButtonState()
            }
        })

        // 验证码输入监听
        binding.etCode.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateSubmitButtonState()
            }
        })

        binding.tvGetCode.setOnClickListener { onGetCodeClicked(it) }
        binding.btnSubmit.setOnClickListener { onSubmitClicked(it) }
        binding.tvCallAction.setOnClickListener { onCallClicked(it) }
        binding.tvCopyEmail.setOnClickListener { onCopyEmailClicked(it) }
    }
    


    private fun observeViewModel() {
        // Re-evaluating on every submitting change keeps the button disabled while a request is in
        // flight and enables it again afterwards.
        viewModel.submitting.observe(this) { submitting ->
            updateSubmitButtonState()

        }
        
        // Every emission shows the toast and starts a fresh 60-second countdown.
        viewModel.codeSent.observe(this) { sent ->
            Toaster.show("验证码已发送")
            // 开始60秒倒计时
            startCodeCountdown()
        }
        
        viewModel.submitSuccess.observe(this) { success ->
            Toaster.show("提交成功")
            // 返回上一页
            binding.root.postDelayed({
                finish()
            }, 1500)
        }
        
        viewModel.toastMsg.observe(this) { msg ->
            if (!msg.isNullOrEmpty()) {
                Toaster.show(msg)
            }
        }
    }

    private fun loadInvestmentContact() {
        // If no API object is available, the method returns without a request and the default
        // contact info stays.
        val api = RxManager.getMethod() ?: return
        // On success the data goes to onInvestmentContactLoaded with an empty message, and errors
        // go to a handler that does nothing.
        api.investmentContact(mapOf("channelId" to "001")).requestWithLoading(
            { isLoading -> onLoadingChanged(isLoading) },
            { data, _ -> onInvestmentContactLoaded(data, "") },
            { msg -> ignoreErrorMessage(msg) }
        )
    }

    private fun ignoreErrorMessage(message: String) {
        // silently fail; keep default contact info
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // no-op
    }

    /**
     * Each field is applied only when it is non-null and non-empty, so an empty string from the
     * server leaves the matching default and view text unchanged.
     */
    private fun onInvestmentContactLoaded(data: com.alronor.emotionvalue.bean.merchant.InvestmentContactResponse, rawMsg: String) {
        data.contactPhone?.takeIf { it.isNotEmpty() }?.let {
            contactPhone = it
            binding.tvContactPhone.text = it
        }
        data.contactEmail?.takeIf { it.isNotEmpty() }?.let {
            contactEmail = it
            binding.tvContactEmail.text = it
        }
        // The fragment is wrapped in a full page with a non-scalable device-width viewport, CSS
        // that stretches images to 100% width with auto height, 10px body padding and break-all
        // wrapping, and is loaded with a null base URL.
        data.merchantOnboard?.takeIf { it.isNotEmpty() }?.let { html ->
            val fullHtml = "\n<html>\n    <head>\n" +
                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">\n" +
                "        <style>\n" +
                "            img { \n" +
                "                max-width: 100% !important; \n" +
                "                height: auto !important;\n" +
                "                width: 100% !important;\n" +
                "            }\n" +
                "            body { \n" +
                "                margin: 0; \n" +
                "                padding: 10px; \n" +
                "                word-break: break-all;\n" +
                "            }\n" +
                "        </style>\n" +
                "    </head>\n" +
                "    <body>\n        " +
                html +
                "\n    </body>\n    </html>\n"
            binding.webView.loadDataWithBaseURL(
                null,
                fullHtml,
                "text/html",
                "utf-8",
                null
            )
        }
    }
    
    private fun startCodeCountdown() {
        isCountingDown = true
        // The timer runs 60_000 ms with a 1000 ms tick. Integer division floors the remaining
        // time, so 59_500 ms left shows as 59.
        codeCountdownTimer = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds2 = millisUntilFinished / 1000
                binding.tvGetCode.text = "${seconds2}秒后重发"
            }
            
            // When the countdown ends, the button label is restored and isCountingDown is cleared,
            // which allows another code request.
            override fun onFinish() {
                isCountingDown = false
                binding.tvGetCode.text = "获取验证码"
            }
        }.apply { start() }
    }
    
    private fun onGetCodeClicked(view: View) {
        // Taps during a countdown are ignored, so a new code cannot be requested until onFinish
        // runs.
        if (isCountingDown) return
        val mobile = binding.etMobile.text.toString()
        // 验证企业名称
        if (binding.etCompanyName.text.toString().trim().isEmpty()) {
            Toaster.show("请输入公司名称")
            return
        }
        viewModel.sendCode(mobile)
    }
    
    private fun onSubmitClicked(view: View) {
        // The company name and code are trimmed, and the mobile number is sent as typed, matching
        // the untrimmed text that canSubmit checked against PHONE_REGEX.
        viewModel.submit(
            binding.etCompanyName.text.toString().trim(),
            binding.etMobile.text.toString(),
            binding.etCode.text.toString().trim()
        )
    }
    
    private fun canSubmit(): Boolean {
        val companyNameOk = binding.etCompanyName.text.toString().trim().isNotEmpty()
        // Regex.matches needs the whole input to match, so leading or trailing spaces in the
        // mobile field fail this check.
        val mobileOk = ApplyBusinessViewModel.PHONE_REGEX.matches(binding.etMobile.text.toString())
        val codeOk = binding.etCode.text.toString().trim().isNotEmpty()
        return companyNameOk && mobileOk && codeOk
    }
    
    private fun updateSubmitButtonState() {
        // A submitting value of null, before any emission, counts as not submitting.
        val enabled = canSubmit() && (viewModel.submitting.value != true)
        binding.btnSubmit.isEnabled = enabled
        binding.btnSubmit.alpha = if (enabled) 1.0f else 0.3f
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops further ticks from writing to the binding after the screen is
        // gone.
        codeCountdownTimer?.cancel()
        codeCountdownTimer = null
        binding.webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Forwarding onPause and onResume lets the WebView pause and resume its own processing
        // along with the activity.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
}
