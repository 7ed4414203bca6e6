/*
 * Shows the outcome of a credit application, either a success panel with a formatted credit amount
 * or a failure panel with an optional rejection reason. The two companion launchers write intent
 * extras, and initData reads them back to decide which panel to show. open sends an amount but no
 * reason, and openWithReason sends a reason but no amount, so each path falls back to defaults for
 * the extra it leaves out. Both buttons run the same home navigation.
 */
package com.alronor.emotionvalue.activity.certificate

import android.content.Context
import android.content.Intent
import android.view.View
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityApprovalResultBinding

/**
 * 申请结果页面
 * 显示额度申请的成功或失败结果
 */
class ApprovalResultActivity : BaseActionbarActivity<ActivityApprovalResultBinding>() {

    companion object {
        /**
         * These keys are shared by the launchers and initData, so a key changed on one side is
         * read back as its default on the other.
         */
        private const val EXTRA_IS_SUCCESS = "is_success"
        private const val EXTRA_CREDIT_AMOUNT = "credit_amount"
        private const val EXTRA_REASON = "reason"

        /**
         * 打开申请结果页面
         * @param context 上下文
         * @param isSuccess 是否申请成功
         * @param creditAmount 授信额度（成功时显示）
         */
        @JvmStatic
        fun open(context: Context, isSuccess: Boolean, creditAmount: String = "0") {
            // No reason is written here, so a failure opened this way shows the fail layout
            // without setting any reason text.
            val intent = Intent(context, ApprovalResultActivity::class.java)
            intent.putExtra(EXTRA_IS_SUCCESS, isSuccess)
            intent.putExtra(EXTRA_CREDIT_AMOUNT, creditAmount)
            context.startActivity(intent)
        }

        /**
         * 打开申请失败页面并显示拒绝原因
         * @param context 上下文
         * @param isSuccess 是否申请成功
         * @param reason 拒绝原因
         */
        @JvmStatic
        fun openWithReason(context: Context, isSuccess: Boolean, reason: String?) {
            // No amount is written here, so a success opened this way falls back to "0" and
            // displays "0.00".
            val intent = Intent(context, ApprovalResultActivity::class.java)
            intent.putExtra(EXTRA_IS_SUCCESS, isSuccess)
            intent.putExtra(EXTRA_REASON, reason)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding() = ActivityApprovalResultBinding.inflate(layoutInflater)

    override fun initView() {
        initActionbar("申请额度")
    }

    override fun initData() {
        // An intent without this flag defaults to true and shows the success layout.
        val isSuccess = intent.getBooleanExtra(EXTRA_IS_SUCCESS, true)
        val creditAmount = intent.getStringExtra(EXTRA_CREDIT_AMOUNT) ?: "0"
        val reason = intent.getStringExtra(EXTRA_REASON)

        if (isSuccess) {
            binding.tvSuccessLayout.visibility = View.VISIBLE
            binding.llFailLayout.visibility = View.GONE
            // For example, "12345.6" is shown as "12,345.60".
            binding.tvCreditAmount.text = formatAmount(creditAmount)
        } else {
            binding.tvSuccessLayout.visibility = View.GONE
            binding.llFailLayout.visibility = View.VISIBLE
            // 显示申请额度失败原因
            if (!reason.isNullOrEmpty()) {
                // This is the only place the reason view is made visible, so a null or empty
                // reason leaves it as the layout defines it.
                binding.tvFailReason.visibility = View.VISIBLE
                binding.tvFailReason.text = reason
            }
        }
    }

    override fun initEvent() {
        // 去逛逛按钮点击事件
        binding.btnGoShopping.setOnClickListener { onGoShoppingClicked(it) }

        // 返回首页按钮点击事件
        binding.btnGoMain.setOnClickListener { onGoMainClicked(it) }
    }

    /**
     * The view argument is ignored, and both handlers lead to the same goToHome call.
     */
    fun onGoShoppingClicked(view: View?) {
        goToHome()
    }

    fun onGoMainClicked(view: View?) {
        goToHome()
    }

    /**
     * 格式化金额显示
     * @param amount 原始金额字符串
     * @return 格式化后的金额
     */
    private fun formatAmount(amount: String): String {
        return try {
            // Non-numeric text becomes 0.0, so "abc" displays "0.00"; String.format uses the
            // default locale, so the grouping and decimal marks follow the device language.
            val value = amount.toDoubleOrNull() ?: 0.0
            String.format("%,.2f", value)
        } catch (e: Exception) {
            amount
        }
    }

    /**
     * 跳转到主页
     */
    private fun goToHome() {
        // Both buttons route through here, so changing the navigation target only needs this one
        // call.
        goHome(0, true)
    }
}
