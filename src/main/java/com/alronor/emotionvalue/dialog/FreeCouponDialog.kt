/*
 * Shows a full-screen, non-cancelable coupon dialog with a title, an optional card number and card
 * password that can each be copied to the clipboard, and an optional claim button that opens the
 * URL in WebViewActivity. Builder gathers the values, creates one FreeCouponDialog and calls
 * showDialog. On the first call, showDialog inflates the layout, binds the views and creates the
 * platform Dialog, then calls the base class's safeShow. The platform Dialog is held in mDialog,
 * and BaseDialog's mIsShowing and mIsDestroyed flags are read and written here.
 */
package com.alronor.emotionvalue.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.dialog.common.BaseDialog
import com.alronor.emotionvalue.utils.ClipboardUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.webview.WebViewActivity

class FreeCouponDialog(context: Context, title: String?, cardCode: String?, cardPwd: String?, url: String?) :
    BaseDialog(context), View.OnClickListener {
    /**
     * Filled from the constructor arguments in init and read only when the views are bound, so
     * changing them after the first show does not refresh the text.
     */
    var title: String? = null
    var cardCode: String? = null
    var cardPwd: String? = null
    var url: String? = null
    /**
     * Stays null until initContentView succeeds, and every show, dismiss and destroy path checks
     * it.
     */
    var mDialog: Dialog? = null
    var ivClose: ImageView? = null
    var ivSuccess: ImageView? = null
    var tvTitle: TextView? = null
    var llCode: LinearLayout? = null
    var tvCode: TextView? = null
    var ivCopyCode: ImageView? = null
    var llPwd: LinearLayout? = null
    var tvPwd: TextView? = null
    var ivCopyPwd: ImageView? = null
    var tvClaim: TextView? = null
    val TAG: String = "FreeCouponDialog"
    
    init {
        this.title = title
        this.cardCode = cardCode
        this.cardPwd = cardPwd
        this.url = url
    }
    
    /**
     * If the context is invalid or inflation throws, mDialog stays null, performShow does nothing,
     * and the next showDialog tries again.
     */
    private fun initContentView() {
        // Check if context is valid before proceeding
        if (!isContextValid()) {
            MyLogUtils.e(TAG, "Cannot initialize dialog: context is invalid")
            return
        }
        
        try {
            val dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_free_coupon, null) as ViewGroup
            initViews(dialogView)
            initDialog(dialogView)
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "Failed to initialize dialog", e)
        }
    }
    
    private fun initDialog(rootView: ViewGroup) {
        val dialog = Dialog(mContext!!)
        mDialog = dialog
        // Passes MATCH_PARENT for both sizes, no animation style and cancelable = false.
        configureStandardDialog(
            dialog = dialog,
            contentView = rootView,
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = ViewGroup.LayoutParams.MATCH_PARENT,
            animationStyle = 0,
            cancelable = false
        )
        // Only a listener already set on the base class when the dialog is first created is
        // attached; one set later is not applied here.
        mOnCancelListener?.let {
            mDialog!!.setOnCancelListener(it)
        }
    }
    
    private fun initViews(rootView: ViewGroup) {
        ivClose = rootView.findViewById(R.id.ivClose)
        ivSuccess = rootView.findViewById(R.id.ivSuccess)
        tvTitle = rootView.findViewById(R.id.tvTitle)
        llCode = rootView.findViewById(R.id.llCode)
        tvCode = rootView.findViewById(R.id.tvCode)
        ivCopyCode = rootView.findViewById(R.id.ivCopyCode)
        llPwd = rootView.findViewById(R.id.llPwd)
        tvPwd = rootView.findViewById(R.id.tvPwd)
        ivCopyPwd = rootView.findViewById(R.id.ivCopyPwd)
        tvClaim = rootView.findViewById(R.id.tvClaim)
        ivClose?.setOnClickListener(this)
        ivCopyCode?.setOnClickListener(this)
        ivCopyPwd?.setOnClickListener(this)
        tvClaim?.setOnClickListener(this)
        tvTitle?.text = title
        // The row appears only if the code has non-whitespace characters. For example, "  " hides
        // it, while " 12 " shows "卡号： 12 " untrimmed, although the copy button copies "12".
        if (!cardCode.isNullOrEmpty()&&cardCode!!.trim().isNotEmpty()) {
            llCode?.visibility = View.VISIBLE
            tvCode?.text = "卡号：" + cardCode
        } else {
            llCode?.visibility = View.GONE
        }
        if (!cardPwd.isNullOrEmpty()&&cardPwd!!.trim().isNotEmpty()) {
            llPwd?.visibility = View.VISIBLE
            tvPwd?.text = "卡密：" + cardPwd
        } else {
            llPwd?.visibility = View.GONE
        }
        // Only null or empty hides the button, so a URL made only of spaces still shows it.
        tvClaim?.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun performShow() {
        mDialog?.let {
            if (!it.isShowing) {
                try {
                    it.show()
                    MyLogUtils.d(TAG, "InfoDialog shown")
                } catch (e: Exception) {
                    MyLogUtils.e(TAG, "Failed to show dialog", e)
                    // Resets the base class flag so a failed show is not recorded as showing.
                    mIsShowing = false
                }
            }
        }
    }

    override fun performDismiss() {
        mDialog?.let {
            if (it.isShowing) {
                try {
                    it.dismiss()
                    MyLogUtils.d(TAG, "InfoDialog dismissed")
                } catch (e: Exception) {
                    MyLogUtils.e(TAG, "Failed to dismiss dialog", e)
                }
            }
        }
    }

    override fun showDialog() {
        // A destroyed dialog is never rebuilt or shown again.
        if (mIsDestroyed) {
            MyLogUtils.w(TAG, "Cannot show dialog: dialog is destroyed")
            return
        }

        if (mDialog == null) {
            initContentView()
        }
        safeShow()
    }

    /**
     * Dismiss the dialog
     */
    override fun dismiss() {
        safeDismiss()
    }

    /**
     * Dismisses the platform dialog directly rather than through safeDismiss, after the base class
     * teardown.
     */
    override fun destroy() {
        super.destroy()
        mDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Caches the first dialog it builds, so values set after the first show() are ignored and
     * later show() calls reuse that same instance.
     */
    class Builder(var mContext: Context) {
        private var title: String? = null
        private var cardCode: String? = null
        private var cardPwd: String? = null
        private var url: String? = null
        private var mDialog: FreeCouponDialog? = null
        fun setTitle(title:String?): Builder {
            this.title = title
            return this
        }

        fun setContent(cardCode: String?,cardPwd:String?,url:String?): Builder {
            this.cardCode = cardCode
            this.cardPwd = cardPwd
            this.url = url
            return this
        }

        /**
         * Create a FreeCouponDialog instance
         * @return FreeCouponDialog instance
         */
        private fun build(): FreeCouponDialog {
            if (mDialog == null) {
                mDialog = FreeCouponDialog(mContext, title, cardCode, cardPwd, url)
            }
            return mDialog!!
        }

        /**
         * Build and show the dialog
         * @return Built FreeCouponDialog instance
         */
        fun show(): FreeCouponDialog {
            val dialog = build()
            dialog.showDialog()
            return dialog
        }
    }

    /**
     * Both copy actions trim the stored value and do nothing when the result is empty, so a null
     * or blank value never reaches the clipboard.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivClose -> {
                dismiss()
            }
            R.id.ivCopyCode -> {
                mContext?.let { context ->
                    cardCode?.trim()?.let { code ->
                        if (code.isNotEmpty()) {
                            ClipboardUtils.copyText(context, code)
                            Toaster.show(context.getString(R.string.copyed))
                        }
                    }
                }
            }
            R.id.ivCopyPwd -> {
                mContext?.let { context ->
                    cardPwd?.trim()?.let { pwd ->
                        if (pwd.isNotEmpty()) {
                            ClipboardUtils.copyText(context, pwd)
                            Toaster.show(context.getString(R.string.copyed))
                        }
                    }
                }
            }
            // This button is visible only when url is non-empty, so a click here always passes a
            // non-empty URL.
            R.id.tvClaim -> {
                mContext?.let { context ->
                    WebViewActivity.open(context, url)
                }
            }

        }
    }
}
