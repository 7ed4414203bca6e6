/*
 * Shows the payment settings screen, whose rows lead to bank card management and to the
 * buyout/send settings. Where the buyout row leads depends on UserDataManager's certification
 * status. onResume refreshes that row's status label. It hides the row when
 * AppConfigManager.isHide() is true. Otherwise it requires a login, then either sets the label
 * directly or asks the server through checkBuyoutSendStatus.
 */
package com.alronor.emotionvalue.activity.setting

import android.content.Intent
import android.view.View
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.activity.certificate.CertificateActivity
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityPaySettingsBinding
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading

class PaySettingsActivity : BaseActionbarActivity<ActivityPaySettingsBinding>() {


    override fun initData() {

    }

    override fun initEvent() {
        // The password row only shows a toast and opens no screen.
        binding.llSettingsPwd.setOnClickListener {
            Toaster.show("功能开发中")
        }
        binding.llBankCardManager.setOnClickListener { onBankCardManagerClick(it) }
        binding.llPayLaterEnjoyNow.setOnClickListener { onBuyoutSettingsClick(it) }
    }

    fun onBankCardManagerClick(view: View?) {
        startActivity(
            Intent(
                this, BankCardManagerActivity::class.java
            )
        )
    }

    fun onBuyoutSettingsClick(view: View?) {
        // Uncertified users are sent to CertificateActivity instead, so the buyout settings screen
        // is reached only after certification.
        if (UserDataManager.getCertificationStatus()) {
            startActivity(
                Intent(
                    this, BuyoutSendSettingsActivity::class.java
                )
            )
        } else {
            startActivity(Intent(this, CertificateActivity::class.java))
        }
    }

    override fun initView() {
        initActionbar("支付设置")
        if (!UserDataManager.isLoggedIn()) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The hide check comes first, so when it is true no login or certification check runs and
        // the status label keeps whatever text it had.
        if (AppConfigManager.isHide()) {
            binding.llPayLaterEnjoyNow.visibility = View.GONE
        } else {
            if (!UserDataManager.isLoggedIn()) {
                Toaster.show("请先登录")
                finish()
                return
            }
            if (!UserDataManager.getCertificationStatus()) {
                binding.tvBuyoutSendStatus.text = "未开通"
            } else {
                checkBuyoutSendStatus()
            }
        }
    }

    private fun checkBuyoutSendStatus() {
        // When RxManager.method is null the request is skipped, and on error nothing is changed,
        // so in both cases the label keeps its previous text. Only the exact value "y" counts as
        // open; any other value shows closed.
        RxManager.method?.getBuyoutOrSendSwitch()?.requestWithLoading(isLoading = {

        }, onSuccess = { response, msg ->
            if (response.buyoutOrSendSwitch == "y") {
                binding.tvBuyoutSendStatus.text = "已开通"
            } else {
                binding.tvBuyoutSendStatus.text = "已关闭"
            }
        }, onError = {

        })
    }

    override fun getViewBinding(): ActivityPaySettingsBinding {
        return ActivityPaySettingsBinding.inflate(layoutInflater)
    }
}
