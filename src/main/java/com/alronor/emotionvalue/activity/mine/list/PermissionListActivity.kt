/*
 * Permission list screen that only sets its action bar title in code; all content comes from the
 * inflated layout, with no events or data.
 */
package com.alronor.emotionvalue.activity.mine.list

import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityPermissionListBinding

class PermissionListActivity : BaseActionbarActivity<ActivityPermissionListBinding>() {
    override fun initEvent() {

    }

    override fun initView() {
        initActionbar("权限申请清单")
    }

    override fun getViewBinding(): ActivityPermissionListBinding =
        ActivityPermissionListBinding.inflate(layoutInflater)

    override fun initData() {

    }

}
