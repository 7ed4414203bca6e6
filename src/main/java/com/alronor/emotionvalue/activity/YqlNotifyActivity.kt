/*
 * Shows a confirmation dialog when launched with a message whose type is 0, and otherwise closes
 * at once; confirming in the dialog logs the user out.
 */
package com.alronor.emotionvalue.activity

import android.os.Bundle
import android.view.View
import android.view.Window
import com.gyf.immersionbar.ImmersionBar
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.databinding.ActivityYqlNotifyBinding
import com.alronor.emotionvalue.dialog.ConfirmDialog
import com.alronor.emotionvalue.push.MessageBean
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.YqlIntentUtils

class YqlNotifyActivity : BaseActivity<ActivityYqlNotifyBinding>() ,View.OnClickListener {
    private val TAG = YqlNotifyActivity::class.java.simpleName
    // The window feature must be asked for before BaseActivity.onCreate sets the content view.
    override fun beforeOnCreate(savedInstanceState: Bundle?) {
        this@YqlNotifyActivity.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyLogUtils.d(TAG, "onCreate")
        setContentView(R.layout.activity_yql_notify)
        //状态栏透明
        ImmersionBar.with(this).statusBarColor(R.color.transparent).init()
        // The message arrives as a Parcelable extra; a missing extra gives null.
        val msg: MessageBean? = intent.getParcelableExtra("MessageBean")

        // A null message makes the safe call yield null, which is not 0, so the activity finishes.
        if (msg?.type == 0) {
            // The activity itself is passed to the dialog, and onClick below handles the confirm
            // button id.
            val confirmDialog = ConfirmDialog(this, ConfirmDialog.ConfirmType.OFFLINE_CONFIRM, this)
            confirmDialog.showDialog()
        } else {
            finish()
        }
    }

    override fun initData() {

    }

    override fun initView() {
    }

    override fun initEvent() {
    }

    override fun getViewBinding(): ActivityYqlNotifyBinding {
        return ActivityYqlNotifyBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View) {
        // Only the confirm button id acts; clicks on any other view are ignored.
        when (v.id) {
            R.id.dialog_confirm_tv_confirm -> {//退出登录
                YqlIntentUtils.loginOut(this)
            }
        }
    }
}
