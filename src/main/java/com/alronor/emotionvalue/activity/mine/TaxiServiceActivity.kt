/*
 * Shows the taxi-service page with an untitled action bar. initView finds the action bar root by
 * id and applies immersive status-bar handling to it. Data and event setup do nothing.
 */
package com.alronor.emotionvalue.activity.mine

import android.view.View
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityTaxiServiceBinding

/**
 * 叫车服务页面
 */
class TaxiServiceActivity : BaseActionbarActivity<ActivityTaxiServiceBinding>() {

    override fun getViewBinding(): ActivityTaxiServiceBinding {
        return ActivityTaxiServiceBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 不设置标题，并对 actionbar 根布局做沉浸式状态栏处理
        initActionbar(null)
        val actionbarRoot = findViewById<View>(R.id.actionbar_root)
        setupImmersiveStatusBar(actionbarRoot)
    }

    override fun initData() {
    }

    override fun initEvent() {
    }
}
