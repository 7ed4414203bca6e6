/*
 * Privacy-policy attachment screen whose two images get their heights set in code; it registers no
 * events and loads no data.
 */
package com.alronor.emotionvalue.activity.mine.list

import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivitySdkListBinding
import com.alronor.emotionvalue.utils.DensityUtils

class SDKListActivity : BaseActionbarActivity<ActivitySdkListBinding>() {
    override fun initEvent() {

    }

    override fun initView() {
        initActionbar("隐私政策附件")

        // Size each image to the screen width minus margins, keeping its aspect ratio
        binding.ivContent.apply {
            // Height is the display width minus dip2px(24f), times a fixed factor, truncated by
            // toInt. For example, a 1000 px remainder gives 4011 px here and 2011 px for
            // ivContent1 below.
            layoutParams.height = ((DensityUtils.getDisplay(baseContext).widthPixels - DensityUtils.dip2px(24f)) * 4.011662f).toInt()
            // Reassigning layoutParams makes the view apply the changed height.
            layoutParams = layoutParams
        }
        binding.ivContent1.apply {
            layoutParams.height = ((DensityUtils.getDisplay(baseContext).widthPixels - DensityUtils.dip2px(24f)) * 2.0116618f).toInt()
            layoutParams = layoutParams
        }
    }

    override fun getViewBinding(): ActivitySdkListBinding = ActivitySdkListBinding.inflate(layoutInflater)

    override fun initData() {

    }

}
