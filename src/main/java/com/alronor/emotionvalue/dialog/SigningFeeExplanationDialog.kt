/*
 * Shows a full-screen explanation dialog with a text body, an optional close icon and an
 * acknowledge button. Builder gathers the text, the close-icon flag and two no-argument callbacks,
 * constructs the dialog once and calls showDialog. The views and the inner android Dialog are
 * created on the first showDialog, which reads content and showCloseButton as they are at that
 * moment. Both buttons dismiss first and then run their callback: the close icon runs onCancel and
 * the acknowledge button runs onConfirm.
 */
package com.alronor.emotionvalue.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.dialog.common.BaseDialog
import com.alronor.emotionvalue.utils.MyLogUtils

class SigningFeeExplanationDialog(
    context: Context,
    var content: CharSequence?,
    private val showCloseButton: Boolean,
) : BaseDialog(context), View.OnClickListener {
    val TAG = "SigningFeeExplanationDialog"
    var mDialog: Dialog? = null
    var ivClose: ImageView? = null
    /**
     * tvContent gets content only during initViews, so assigning content after the first
     * showDialog does not change the shown text.
     */
    var tvContent: TextView? = null
    var tvKnow: TextView? = null
    /**
     * Run from onClick after dismiss; it is separate from mOnCancelListener, so cancels reported
     * through that listener do not run it.
     */
    private var onCancel: (() -> Unit)? = null
    private var onConfirm: (() -> Unit)? = null

    private fun initContentView() {
        if (!isContextValid()) {
            MyLogUtils.e(TAG, "Cannot initialize dialog: context is invalid")
            return
        }
        try {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_signing_fee_explanation, null) as ViewGroup
            initViews(view)
            initDialog(view)
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "Failed to initialize dialog", e)
        }
    }

    private fun initDialog(rootView: ViewGroup) {
        mDialog = Dialog(mContext!!)
        configureStandardDialog(
            mDialog!!,
            rootView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            0,
            false
        )

        // Attached only if mOnCancelListener is already set when the dialog is built.
        if (null != mOnCancelListener) {
            mDialog?.setOnCancelListener(mOnCancelListener)
        }
    }

    private fun initViews(rootView: ViewGroup) {
        ivClose = rootView.findViewById(R.id.ivClose)
        tvContent = rootView.findViewById(R.id.tvContent)
        tvKnow = rootView.findViewById(R.id.tvKnow)

        // 控制关闭按钮显示
        ivClose?.visibility =
            if (showCloseButton) android.view.View.VISIBLE else android.view.View.GONE
        // A hidden close icon gets no listener, so onCancel can only run from a visible ivClose.
        if (showCloseButton) {
            ivClose?.setOnClickListener(this)
        }
        tvKnow?.setOnClickListener(this)
        // A null content shows an empty body.
        tvContent?.text = this.content ?: ""
    }

    fun setOnCancel(listener: (() -> Unit)? = null) {
        this.onCancel = listener
    }

    fun setOnConfirm(listener: (() -> Unit)? = null) {
        this.onConfirm = listener
    }

    /**
     * Creates at most one dialog, with showCloseButton defaulting to true; setters called after
     * the first show do not reach the cached instance.
     */
    class Builder(var mContext: Context) {
        private var content: CharSequence? = null
        private var mDialog: SigningFeeExplanationDialog? = null
        var onCancel: (() -> Unit)? = null
        var onConfirm: (() -> Unit)? = null
        private var showCloseButton: Boolean = true

        fun setContent(content: CharSequence?): Builder {
            this.content = content
            return this
        }

        fun setOnCancel(listener: (() -> Unit)? = null): Builder {
            this.onCancel = listener
            return this
        }

        fun setOnConfirm(listener: (() -> Unit)? = null): Builder {
            this.onConfirm = listener
            return this
        }

        fun setShowCloseButton(showCloseButton: Boolean): Builder {
            this.showCloseButton = showCloseButton
            return this
        }

        fun show(): SigningFeeExplanationDialog {
            val dialog = build()
            dialog.showDialog()
            return dialog
        }

        /**
         * Content and the close flag go into the constructor, while the callbacks go through
         * setters; all of them are read only on the first build.
         */
        private fun build(): SigningFeeExplanationDialog {
            if (mDialog == null) {
                mDialog = SigningFeeExplanationDialog(mContext, content, showCloseButton)
                mDialog?.setOnCancel(onCancel)
                mDialog?.setOnConfirm(onConfirm)
            }
            return mDialog!!
        }
    }

    /**
     * After the base teardown, dismisses the inner dialog directly if it is showing, without the
     * try/catch that performDismiss uses.
     */
    override fun destroy() {
        super.destroy()
        if (mDialog != null) {
            if (mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }
        }
    }

    /**
     * Refuses once destroyed and inflates only while mDialog is null, so later calls reuse the
     * same views.
     */
    override fun showDialog() {
        if (mIsDestroyed) {
            MyLogUtils.w(TAG, "Cannot show dialog: dialog is destroyed")
            return
        }
        if (mDialog == null) {
            initContentView()
        }
        safeShow()
    }

    override fun dismiss() {
        safeDismiss()
    }

    /**
     * Dismiss runs before the callback, so the callback starts after this dialog has begun
     * closing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> {
                dismiss()
                onCancel?.invoke()
            }

            R.id.tvKnow -> {
                dismiss()
                onConfirm?.invoke()
            }
        }
    }

    override fun performDismiss() {
        mDialog?.let { dialog ->
            if (dialog.isShowing) {
                try {
                    dialog.dismiss()
                    MyLogUtils.d(TAG, "InfoDialog dismissed")
                } catch (e: Exception) {
                    MyLogUtils.e(TAG, "Failed to dismiss dialog", e)
                }
            }
        }
    }

    /**
     * Calls show only when the inner dialog is not already showing; on an exception mIsShowing is
     * reset to false.
     */
    override fun performShow() {
        mDialog?.let { dialog ->
            if (!dialog.isShowing) {
                try {
                    dialog.show()
                    MyLogUtils.d(TAG, "InfoDialog shown")
                } catch (e: Exception) {
                    MyLogUtils.e(TAG, "Failed to show dialog", e)
                    mIsShowing = false
                }
            }
        }
    }
}
