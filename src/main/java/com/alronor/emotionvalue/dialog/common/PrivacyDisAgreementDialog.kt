/*
 * Shows the follow-up dialog that appears after the user declines the privacy terms, offering the
 * same document links plus a final agree or disagree choice. As in PrivacyAgreementDialog, the
 * layout is inflated and configured in the constructor, and every recognized click ends in
 * dismiss(). Declining here calls the utilcode ActivityUtils helper to finish all activities.
 * Agreeing forwards the click to the listener given at construction, which PrivacyAgreementDialog
 * supplies to continue in SplashActivity.
 */
package com.alronor.emotionvalue.dialog.common

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.UrlIntentUtils

/**
 * 隐私协议不同意确认对话框
 * 当用户不同意隐私协议时显示
 */
class PrivacyDisAgreementDialog(context: Context, private var mOnClickListener: View.OnClickListener?) : BaseDialog(context), View.OnClickListener {
        /**
         * Null if the context was invalid at construction; performShow() and performDismiss() then
         * return early.
         */
        private var mDialog: Dialog? = null

        init {
                initContentView()
        }

        constructor(context: Context) : this(context, null)

        /**
         * 初始化对话框视图
         */
        private fun initContentView() {
                if (!isContextValid()) {
                        MyLogUtils.w(TAG, "Cannot init content view: context is invalid")
                        return
                }

                val context = mContext ?: return
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_disagree_privacy_agreement, null)
                
                // 设置点击监听
                view.findViewById<View>(R.id.tv_user_protocol).setOnClickListener(this)
                view.findViewById<View>(R.id.tv_privacy_policy).setOnClickListener(this)
                view.findViewById<View>(R.id.tv_dis_agree).setOnClickListener(this)
                view.findViewById<View>(R.id.tv_agree).setOnClickListener(this)
                
                // 配置标准对话框
                val dialog = Dialog(context)
                mDialog = dialog
                configureStandardDialog(
                        dialog,
                        view,
                        321,
                        -1,
                        R.style.ScaleBounceDialogAnimation,
                        false
                )
        }

        /**
         * 销毁对话框
         */
        override fun destroy() {
                // super.destroy() runs first, then the Dialog and listener are dropped.
                super.destroy()
                mDialog = null
                mOnClickListener = null
                MyLogUtils.d(TAG, "PrivacyDisAgreementDialog destroyed")
        }

        /**
         * 隐藏对话框
         */
        override fun dismiss() {
                safeDismiss()
        }

        /**
         * 处理点击事件
         */
        override fun onClick(v: View) {
                // Clicks are ignored once the context is invalid, and the dialog is left as it is.
                if (!isContextValid()) {
                        MyLogUtils.w(TAG, "Cannot handle click: context is invalid")
                        return
                }
                
                val id = v.id
                when (id) {
                        R.id.tv_user_protocol -> {
                                // The links open the documents and then close this dialog, like
                                // every other handled button.
                                UrlIntentUtils.startUserAgreement(mContext!!)
                        }
                        R.id.tv_privacy_policy -> {
                                UrlIntentUtils.startPrivacyPolicy(mContext!!)
                        }
                        // Finishes all activities through ActivityUtils; dismiss() below still
                        // runs on this dialog afterwards.
                        R.id.tv_dis_agree -> {
                                // 处理不同意按钮点击事件
                                ActivityUtils.finishAllActivities()
                        }
                        R.id.tv_agree -> {
                                // When PrivacyAgreementDialog creates this dialog, the listener
                                // calls SplashActivity.dealIntentData(). With the one-argument
                                // constructor it is null, and the click only dismisses.
                                mOnClickListener?.onClick(v)
                        }
                        else -> {
                                MyLogUtils.w(TAG, "Unknown view clicked: $id")
                                // Unknown ids skip dismissal.
                                return
                        }
                }
                dismiss()
        }

        /**
         * 执行隐藏对话框
         */
        override fun performDismiss() {
                val dialog = mDialog ?: return
                if (dialog.isShowing) {
                        dialog.dismiss()
                }
        }

        /**
         * 执行显示对话框
         */
        override fun performShow() {
                // A second show request is ignored while the Dialog is already showing.
                val dialog = mDialog ?: return
                if (!dialog.isShowing) {
                        dialog.show()
                }
        }

        /**
         * 显示对话框
         */
        override fun showDialog() {
                // The context is checked at show time as well as at construction.
                if (!isContextValid()) {
                        MyLogUtils.w(TAG, "Cannot show dialog: context is invalid")
                        return
                }
                safeShow()
        }

        companion object {
                private const val TAG = "PrivacyDisAgreementDialog"
        }
}
