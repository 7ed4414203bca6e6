/*
 * Privacy-policy summary screen. Its rows open other list screens, the permission management
 * screen, or the full policy through UrlIntentUtils. initView turns one phrase in the contact text
 * into a link. Tapping that link requests the service phone list, and the result callback opens a
 * customer-service popup with the first number returned.
 */
package com.alronor.emotionvalue.activity.mine.list

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.activity.setting.PermissionManageActivity
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivitySummaryPrivacyPolicyBinding
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.popup.CustomerServicePopup
import com.alronor.emotionvalue.utils.UrlIntentUtils

class SummaryPrivacyPolicyActivity : BaseActionbarActivity<ActivitySummaryPrivacyPolicyBinding>() {
    override fun initEvent() {
        binding.llUserInfoCollection.setOnClickListener { onFirstItemClick(it) }
        binding.llPermissionCollect.setOnClickListener { onSecondItemClick(it) }
        binding.llUserInfoSharing.setOnClickListener { onThirdItemClick(it) }
        binding.llSDKList.setOnClickListener { onFourthItemClick(it) }
        binding.tvViewYinSi.setOnClickListener { onFifthItemClick(it) }
    }

    fun onFirstItemClick(view: View?) {
        startActivity(Intent(this, UserInfoCollectionListActivity::class.java))
    }

    fun onSecondItemClick(view: View?) {
        startActivity(Intent(this, PermissionManageActivity::class.java))
    }

    fun onThirdItemClick(view: View?) {
        startActivity(Intent(this, UserInfoSharingListActivity::class.java))
    }

    fun onFourthItemClick(view: View?) {
        startActivity(Intent(this, SDKListActivity::class.java))
    }

    fun onFifthItemClick(view: View?) {
        UrlIntentUtils.startPrivacyPolicy(this)
    }

    override fun initView() {
        initActionbar("隐私政策摘要")
        // The span goes on a copy of the layout text, and the copy is written back afterwards, so
        // the link appears only once the text is replaced.
        val content = SpannableString(binding.tvContactCustomerService.text)
        binding.tvContactCustomerService.text.let { text ->
            val pos = text.indexOf("联系平台客服")
            // The span starts at the phrase's index and covers its six characters.
            // EXCLUSIVE_EXCLUSIVE keeps it from growing over text inserted at its edges.
            content.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showCustomerServiceDialog()
                }

                // Draws the link in a fixed ARGB color without the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = 0xff00c2c2.toInt()
                    ds.isUnderlineText = false
                }
            }, pos, pos + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvContactCustomerService.text = content
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        binding.tvContactCustomerService.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showCustomerServiceDialog() {
        // If RxManager.method is null, nothing is requested and no popup opens.
        RxManager.method?.getServicePhone()?.request(this::onCustomerServicePhonesLoaded)
    }

    override fun getViewBinding(): ActivitySummaryPrivacyPolicyBinding = ActivitySummaryPrivacyPolicyBinding.inflate(layoutInflater)
    override fun initData() {

    }

}
/**
 * Only the first number is shown. An empty list falls back to a fixed literal, so the popup still
 * opens.
 */
fun SummaryPrivacyPolicyActivity.onCustomerServicePhonesLoaded(phoneList: List<String>, message: String): Unit {
    XPopup.Builder(this).asCustom(
    CustomerServicePopup(this).setPhone(
    phoneList.getOrNull(0)?: "4000000000")).show()
}
