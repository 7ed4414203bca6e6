/*
 * Result page shown after a submission, a payment or an account cancellation, set up entirely from
 * the intent extras "code", "isBackHomePage" and "isPaySuccess". initData picks the title and
 * button text from those extras. The button handler uses the same values to open the order list,
 * go to the main screen or simply close the page.
 */
package com.alronor.emotionvalue.activity

import android.content.Intent
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.order.OrderListActivity
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.constant.Constant
import com.alronor.emotionvalue.databinding.ActivitySubmitStatusPageBinding

/**
 * 提交状态页面 提交成功提交中
 */
class SubmitStatusPageActivity : BaseActionbarActivity<ActivitySubmitStatusPageBinding>() {
    /**
     * The code defaults to 0 when the extra is absent, and the handler below only goes home for a
     * positive code.
     */
    private var code = 0
    private var isBackHomePage = true
    private var isPaySuccess = false

    override fun getViewBinding(): ActivitySubmitStatusPageBinding {
        return ActivitySubmitStatusPageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initActionbar("")
    }

    override fun initData() {
        code = intent.getIntExtra("code", 0)
        isBackHomePage = intent.getBooleanExtra("isBackHomePage", true)
        isPaySuccess = intent.getBooleanExtra("isPaySuccess", false)
        // CANCLE_ACCOUNT shows the logout text and ignores isPaySuccess.
        if(code == Constant.CANCLE_ACCOUNT){
            binding.tvSuccessTitle.setText(R.string.logout_successful)
            binding.tvGoHome.text = "返回首页"
        }else{
            if (isPaySuccess){
                binding.tvSuccessTitle.text = "支付成功"
                binding.tvGoHome.text = "查看订单"
            }else{
                binding.tvSuccessTitle.setText(R.string.commit_success)
                binding.tvGoHome.text = "返回首页"
            }
        }
    }

    override fun initEvent() {
        binding.tvGoHome.setOnClickListener { handleButtonClick() }
    }

    /**
     * Branch order decides the outcome. With code=5, isBackHomePage=true and isPaySuccess=true,
     * the order list opens. With code=5 and isPaySuccess=false, MainActivity opens. With code=0,
     * the page finishes.
     */
    private fun handleButtonClick(){
        when{
            isPaySuccess -> {
                startActivity(Intent(this, OrderListActivity::class.java))
                finish()
            }
            // When mActivity is null nothing happens, and this branch does not finish the page
            // itself.
            code > 0 && isBackHomePage -> mActivity?.let { MainActivity.open(it) }
            else -> finish()
        }
    }
}
