/*
 * Shows a screen that only sets its action bar title from a fixed string; its view comes from the
 * generated binding, and the event and data hooks do nothing.
 */
package com.alronor.emotionvalue.activity.mine.list

import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityListBaseInfoBinding

class ListBaseInfoActivity : BaseActionbarActivity<ActivityListBaseInfoBinding>() {
    override fun initView() {
        initActionbar("基本信息")
    }

    override fun getViewBinding(): ActivityListBaseInfoBinding {
        return ActivityListBaseInfoBinding.inflate(layoutInflater)
    }

    override fun initEvent() {

    }

    override fun initData() {

    }
}
