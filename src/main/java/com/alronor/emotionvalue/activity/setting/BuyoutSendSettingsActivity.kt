/*
 * Shows the state of a server-side on/off switch for pay-later use and lets the user turn it on or
 * off. The action button's tag caches the last known state. onResume fetches the credit amount and
 * the switch state, and each tap either loads missing data or starts a toggle. Turning the switch
 * on is a single request. Turning it off goes through two bottom popups that show the amount
 * before "n" is sent. A successful close swaps in the closed layout, and from then on onResume
 * stops re-querying the state.
 */
package com.alronor.emotionvalue.activity.setting

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.activity.order.OrderListActivity
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityBuyoutSendSettingsBinding
import com.alronor.emotionvalue.dialog.common.WaitDialog
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.popup.CloseBuyoutSendPopup
import com.alronor.emotionvalue.popup.CloseBuyoutSendPopup2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BuyoutSendSettingsActivity : BaseActionbarActivity<ActivityBuyoutSendSettingsBinding>() {

    /**
     * Credit balance passed to both closing popups; stays null until queryRealCredit succeeds, and
     * becomes "0.00" when the response field is null.
     */
    private var amount: String? = null
    /**
     * Created on the first toggle and reused afterwards; dismissed and destroyed in onDestroy.
     */
    private var mWaitDialog: WaitDialog? = null

    override fun getViewBinding() = ActivityBuyoutSendSettingsBinding.inflate(layoutInflater)

    override fun initData() {

    }

    private fun checkStatus() {
        // The button is disabled while the query runs so taps cannot start overlapping checks;
        // every result branch re-enables it.
        binding.tvActionButton.isClickable = false
        RxManager.method?.getBuyoutOrSendSwitch()?.requestWithLoading({

        }, { data, _ ->

            binding.tvActionButton.isClickable = true
            // A null or empty value is treated as an error and the tag is reset to null, so the
            // next tap re-runs this check.
            if (data.buyoutOrSendSwitch.isNullOrEmpty()) {
                Toaster.show("数据异常")
                binding.tvActionButton.tag = null
            } else {
                binding.llOpenCloseParent.visibility = View.VISIBLE
                binding.flClosedParent.visibility = View.GONE
                // Only an exact "y" counts as on; any other non-empty value is shown as off with
                // tag "n".
                if (data.buyoutOrSendSwitch == "y") {
                    binding.tvStatus.text = "已开通“先用后付”"
                    binding.tvActionButton.text = "关闭先用后付"
                    binding.tvActionButton.tag = "y"
                } else {
                    binding.tvStatus.text = "已关闭“先用后付”"
                    binding.tvActionButton.text = "开通先用后付"
                    binding.tvActionButton.tag = "n"
                }
            }

        }, {
            binding.tvActionButton.isClickable = true
            binding.tvActionButton.tag = null
        })

    }

    private fun getAmount() {
        // Only a success callback is given, so a failed query leaves amount as it was and the
        // click handler keeps asking to load it.
        RxManager.method?.queryRealCredit()?.request({ data, _ ->
            amount = data.balaceCredit ?: "0.00"
        })
    }

    private fun openOrCloseBuyoutSend(action: String) {
        if (mWaitDialog == null) {
            mWaitDialog = waitDialog(null)
        }
        mWaitDialog!!.show()
        RxManager.method?.updateBuyoutOrSendSwitch(mapOf("buyoutOrSendSwitch" to action))?.requestWithLoading({

            // The wait dialog is dismissed here only when the callback's flag is false.
            if (!it) {
                mWaitDialog?.dismiss()
            }

        }, { _, _ ->

            if (action == "y") {
                binding.tvStatus.text = "已开通“先用后付”"
                binding.tvActionButton.text = "关闭先用后付"
                binding.tvActionButton.tag = "y"
                Toaster.show("开启成功")
            } else {
                // Closing hides the toggle layout, and onResume checks that visibility to skip
                // further status checks.
                binding.llOpenCloseParent.visibility = View.GONE
                binding.flClosedParent.visibility = View.VISIBLE
                binding.tvStatus.text = "已关闭“先用后付”"
                binding.tvActionButton.text = "开通先用后付"
                binding.tvActionButton.tag = "n"
                Toaster.show("关闭成功")
            }

        }, {

        })
    }

    private fun showPopup1() {
        XPopup.Builder(this).popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(CloseBuyoutSendPopup(this, amount ?: "0.00", {

            }, {
                // Runs in lifecycleScope, so the 120 ms wait and the second popup are cancelled if
                // the activity is destroyed first.
                lifecycleScope.launch {
                    delay(120)
                    showPopup2()
                }
            })).show()
    }

    private fun showPopup2() {
        XPopup.Builder(this).popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(CloseBuyoutSendPopup2(this, amount ?: "0.00", {

            }, {
                // Confirming the second popup is the only path that sends "n".
                openOrCloseBuyoutSend("n")
            })).show()
    }

    override fun initEvent() {
        binding.tvBackHomePage.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java).apply {
                // These flags clear the existing task, so MainActivity becomes the new root and
                // this screen is finished.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            finish()
        }

        binding.llOpenOrdersPage.setOnClickListener {
            startActivity(Intent(this, OrderListActivity::class.java))
        }

        // The button's tag holds the switch state: null = unknown, "" = loading, "y" = on, "n" = off
        binding.tvActionButton.setOnClickListener {
            // Setting the tag to "" marks a check in flight. While it stays "", a tap only fetches
            // the amount if it is missing, and otherwise does nothing.
            if (it.tag == null) {
                Toaster.show("加载中...")
                it.tag = ""
                checkStatus()
                if (amount == null) {
                    getAmount()
                }
            } else if (amount == null) {
                Toaster.show("加载中...")
                getAmount()
            } else if (it.tag.toString() == "y") {
                showPopup1()
            } else if (it.tag.toString() == "n") {
                openOrCloseBuyoutSend("y")
            }
        }

    }

    override fun initView() {
        initActionbar("先用后付设置")
    }

    override fun onDestroy() {
        super.onDestroy()
        mWaitDialog?.dismiss()
        mWaitDialog?.destroy()
    }

    override fun onResume() {
        super.onResume()
        getAmount()
        // After a successful close the closed layout is visible, so the state is not queried
        // again.
        if (binding.flClosedParent.visibility == View.GONE) {
            checkStatus()
        }
    }

}
