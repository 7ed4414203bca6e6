/*
 * Shows the AI chat service screen on the shared actionbar base, with an untitled actionbar, an
 * immersive status bar and no data loading or event handling of its own.
 */
package com.alronor.emotionvalue.activity.mine

import android.view.View
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityAiChatServiceBinding

/**
 * AI聊天服务Activity
 * 提供AI聊天相关功能
 */
class AiChatServiceActivity : BaseActionbarActivity<ActivityAiChatServiceBinding>() {

    override fun initView() {
        // 初始化actionbar及沉浸式状态栏
        initActionbar(null)

        // The immersive status bar is applied relative to the actionbar root view from the shared
        // layout.
        val actionbarRoot = findViewById<View>(R.id.actionbar_root)
        setupImmersiveStatusBar(actionbarRoot)
    }

    override fun getViewBinding(): ActivityAiChatServiceBinding {
        return ActivityAiChatServiceBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initEvent() {
    }
}
