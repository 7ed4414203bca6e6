/*
 * Lets the user edit a name passed in through the "name" extra and returns it to the caller as the
 * activity result under the same key.
 */
package com.alronor.emotionvalue.activity.setting

import com.hjq.toast.Toaster
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivitySetNameBinding
import com.alronor.emotionvalue.utils.CommonUtils

class SetNameActivity : BaseActionbarActivity<ActivitySetNameBinding>() {
    private var name: String = ""

    override fun initData() {
        name = intent.getStringExtra("name") ?: ""
        if (!CommonUtils.isEmpty(name)){
            binding.etName.setText(name)
        }
    }
    override fun initEvent() {
        binding.tvSure.setOnClickListener {
            // Empty input keeps the screen open with a toast, so RESULT_OK is set only when a name
            // has been entered.
            if (CommonUtils.isEmpty(getEditText(binding.etName))){
                Toaster.showShort("请先输入姓名")
                return@setOnClickListener
            }
            // The result reuses the launching intent, so its other extras go back to the caller
            // too.
            this.intent.putExtra("name", getEditText(binding.etName))
            this.setResult(RESULT_OK, this.intent)
            finish()
        }
    }

    override fun initView() {
        initActionbar("设置姓名")
    }

    override fun getViewBinding(): ActivitySetNameBinding {
        return ActivitySetNameBinding.inflate(layoutInflater)
    }
}
