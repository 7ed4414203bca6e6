/*
 * Shows the consent dialog for the user agreement and privacy policy, with links to both documents
 * and agree and disagree actions. The layout is inflated and wired in the constructor through
 * configureStandardDialog(), so the instance needs no separate build step. Every recognized click,
 * including the two links, ends by dismissing this dialog. Agreeing forwards the click to the
 * listener given at construction. Disagreeing opens PrivacyDisAgreementDialog, whose agree action
 * hands control to SplashActivity.dealIntentData().
 */
package com.alronor.emotionvalue.dialog.common

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.SplashActivity
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.UrlIntentUtils

/**
 * 隐私协议对话框
 * 要求用户同意隐私政策和用户协议
 */
class PrivacyAgreementDialog(context: Context, private var mOnClickListener: View.OnClickListener?) : BaseDialog(context), View.OnClickListener {
        /**
         * Set only by initContentView(). It stays null when the context was invalid at
         * construction, which makes performShow() and performDismiss() no-ops.
         */
        private var mDialog: Dialog? = null

        /**
         * Runs once per instance; the layout is never inflated again afterwards.
         */
        init {
                initContentView()
        }

        /**
         * Without a listener, the agree button only dismisses.
         */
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
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_agree_privacy_agreement, null)
                
                // 设置点击监听
                view.findViewById<View>(R.id.tv_user_protocol).setOnClickListener(this)
                view.findViewById<View>(R.id.tv_privacy_policy).setOnClickListener(this)
                view.findViewById<View>(R.id.tv_dis_agree).setOnClickListener(this)
                // All four actions share this object's onClick(), which switches on the view id.
                view.findViewById<View>(R.id.tv_agree).setOnClickListener(this)
                
                // 配置标准对话框
                val dialog = Dialog(context)
                mDialog = dialog
                // PrivacyDisAgreementDialog passes the same arguments, so both dialogs are
                // configured alike.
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
         * 显示不同意确认对话框
         */
        private fun showDisAgreementDialog() {
                val context = mContext ?: return
                // The follow-up dialog's agree action casts this context to SplashActivity, so
                // this path requires the dialog to have been created from that activity; any other
                // context makes the cast throw.
                val dialog = PrivacyDisAgreementDialog(context, View.OnClickListener { onDisAgreeButtonClick(context, it) })
                // The new dialog is not stored, so this instance can neither dismiss nor destroy
                // it later.
                dialog.showDialog()
        }

        /**
         * 销毁对话框
         */
        override fun destroy() {
                super.destroy()
                mDialog = null
                mOnClickListener = null
                MyLogUtils.d(TAG, "PrivacyAgreementDialog destroyed")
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
                // Clicks that arrive after the context became invalid are ignored, and the dialog
                // is not dismissed.
                if (!isContextValid()) {
                        MyLogUtils.w(TAG, "Cannot handle click: context is invalid")
                        return
                }
                
                val id = v.id
                when (id) {
                        R.id.tv_user_protocol -> {
                                // The non-null assertion relies on the isContextValid() check
                                // above.
                                UrlIntentUtils.startUserAgreement(mContext!!)
                        }
                        R.id.tv_privacy_policy -> {
                                UrlIntentUtils.startPrivacyPolicy(mContext!!)
                        }
                        R.id.tv_dis_agree -> {
                                showDisAgreementDialog()
                        }
                        R.id.tv_agree -> {
                                // Forwarded before dismiss(), so the listener runs while this
                                // dialog is still showing.
                                mOnClickListener?.onClick(v)
                        }
                        else -> {
                                MyLogUtils.w(TAG, "Unknown view clicked: $id")
                                // Unknown ids return early, so only the four handled views dismiss
                                // the dialog.
                                return
                        }
                }
                // Reached after every handled case, so opening a document link also closes this
                // dialog.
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
                val dialog = mDialog ?: return
                if (!dialog.isShowing) {
                        dialog.show()
                }
        }

        /**
         * 显示对话框
         */
        override fun showDialog() {
                // The context is checked again at show time, since it may have become invalid
                // after construction.
                if (!isContextValid()) {
                        MyLogUtils.w(TAG, "Cannot show dialog: context is invalid")
                        return
                }
                safeShow()
        }

        companion object {
                private const val TAG = "PrivacyAgreementDialog"
        
        
                /**
                 * 在不同意确认对话框中点击同意后的处理
                 */
                private fun onDisAgreeButtonClick(ctx: Context, view: View) {
                        (ctx as SplashActivity).dealIntentData()
                }
        }
}
