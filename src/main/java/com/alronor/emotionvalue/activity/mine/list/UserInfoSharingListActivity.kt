/*
 * Shows the personal information sharing list screen. It sizes an image from the screen width and
 * turns one phrase in the body text into a link that opens the SDK list screen.
 */
package com.alronor.emotionvalue.activity.mine.list

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.view.updateLayoutParams
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityUserInfoSharingListBinding
import com.alronor.emotionvalue.utils.DensityUtils

class UserInfoSharingListActivity:BaseActionbarActivity<ActivityUserInfoSharingListBinding>() {
    override fun initView() {
        initActionbar("个人信息共享清单")
        // Height is (screen width − 24dp in px) × 1.7813411. For example, a 1080px width at 3x
        // density gives (1080 − 72) × 1.7813411 ≈ 1795.6, which truncates to 1795.
        val height = (DensityUtils.getDisplay(baseContext).widthPixels - DensityUtils.dip2px(24f))* 1.7813411f;
        binding.ivContent.updateLayoutParams { this.height = height.toInt() }
        val spannableString = SpannableString(binding.tvContent.text)
        // The span covers 12 characters from this index, which is the length of the searched
        // phrase.
        val index = binding.tvContent.text.indexOf("情绪价值第三方SDK目录")
        spannableString.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                startActivity(Intent(this@UserInfoSharingListActivity, SDKListActivity::class.java))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Colour and underline are applied after `super`, so they replace the default link
                // styling.
                ds.color = 0xFF00C2C2.toInt()
                ds.isUnderlineText = true
            }

        },index,index + 12,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = spannableString
        // Without `LinkMovementMethod`, the `ClickableSpan` would draw but taps would not reach
        // `onClick`.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }
    override fun getViewBinding(): ActivityUserInfoSharingListBinding {
        return ActivityUserInfoSharingListBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initEvent() {

    }

}
