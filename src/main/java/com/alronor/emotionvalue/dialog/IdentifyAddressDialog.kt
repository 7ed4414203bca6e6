/*
 * Shows a modal dialog that displays a name, phone, city and address and lets the user confirm or
 * cancel. The Builder collects the four values and a confirm callback, builds one
 * IdentifyAddressDialog and calls showDialog. On its first call, showDialog inflates the layout
 * and creates the platform Dialog, then shows it and sets the window width. Clicks on close,
 * cancel and confirm all arrive at onClick, and each of these paths closes the dialog through
 * dismiss, which hands off to BaseDialog's safeDismiss.
 */
package com.alronor.emotionvalue.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.dialog.common.BaseDialog
import com.alronor.emotionvalue.utils.DensityUtils
import com.alronor.emotionvalue.utils.MyLogUtils

class IdentifyAddressDialog(
    context: Context,
    name: String?,
    phone: String?,
    city: String?,
    address: String?
) : BaseDialog(context), View.OnClickListener {
    var mDialog: Dialog? = null
    /**
     * The four content fields are read only in initViews, which runs once when mDialog is first
     * created, so changing them afterwards does not update the shown text.
     */
    var name: String? = name
    var phone: String? = phone
    var city: String? = city
    var address: String? = address
    var ivClose: ImageView? = null
    var tvName: TextView? = null
    var tvPhone: TextView? = null
    var tvCity: TextView? = null
    var tvAddress: TextView? = null
    var tvCancel: TextView? = null
    var tvConfirm: TextView? = null
    val TAG = "IdentifyAddressDialog"

    /**
     * Only Builder.build sets this; when it is null, confirm just dismisses the dialog.
     */
    private var onConfirm: (() -> Unit)? = null

    private fun initContentView() {
        // If this check fails, mDialog stays null, and the next showDialog call tries to
        // initialise again.
        if (!isContextValid()) {
            MyLogUtils.e(TAG, "Cannot initialize dialog: context is invalid")
            return
        }
        
        try {
            val rootView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_identify_address,
                null
            ) as ViewGroup
            // initViews runs before initDialog, so the texts and click listeners are in place
            // before the root view is passed to configureStandardDialog.
            initViews(rootView)
            initDialog(rootView)
        } catch (e: Exception) {
            // Any exception from inflation or setup is logged and swallowed, so mDialog may be
            // null, or non-null but only partly set up if initDialog failed after creating it.
            MyLogUtils.e(TAG, "Failed to initialize dialog", e)
        }
    }

    private fun initDialog(rootView: ViewGroup) {
        mDialog = Dialog(mContext!!)
        configureStandardDialog(mDialog!!, rootView, -1, -1, 0, false)

        // The cancel listener is read only here, when the Dialog is created.
        if (mOnCancelListener != null) {
            mDialog!!.setOnCancelListener(mOnCancelListener)
        }

    }

    private fun initViews(rootView: ViewGroup) {
        ivClose = rootView.findViewById(R.id.ivClose)
        tvName = rootView.findViewById(R.id.tvName)
        tvPhone = rootView.findViewById(R.id.tvPhone)
        tvCity = rootView.findViewById(R.id.tvCity)
        tvAddress = rootView.findViewById(R.id.tvAddress)
        tvCancel = rootView.findViewById(R.id.tvCancel)
        tvConfirm = rootView.findViewById(R.id.tvConfirm)

        ivClose?.setOnClickListener(this)
        tvCancel?.setOnClickListener(this)
        tvConfirm?.setOnClickListener(this)

        // 设置提示内容
        tvName?.text = name ?: "-"
        // Each null value is shown as "-" instead of an empty field.
        tvPhone?.text = phone ?: "-"
        tvCity?.text = city ?: "-"
        tvAddress?.text = address ?: "-"

    }

    override fun destroy() {
        super.destroy()
        // destroy closes the Dialog directly rather than through safeDismiss, after the BaseDialog
        // cleanup in super.destroy.
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog?.dismiss()
        }
    }

    override fun dismiss() {
        // 使用 BaseDialog 的 safeDismiss 方法
        safeDismiss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose, R.id.tvCancel -> dismiss()

            R.id.tvConfirm -> {
                // With a null context, confirm does nothing at all: the callback does not run and
                // the dialog stays open.
                if (mContext != null) {
                    // The callback runs before dismiss, so it is called while the dialog is still
                    // open.
                    onConfirm?.invoke()
                    dismiss()
                }
            }
        }

    }

    override fun performDismiss() {
        if (mDialog != null && mDialog!!.isShowing) {
            try {
                mDialog!!.dismiss()
                MyLogUtils.d(TAG, "InfoDialog dismissed")
            } catch (e: Exception) {
                MyLogUtils.e(TAG, "Failed to dismiss dialog", e)
            }
        }
    }

    override fun performShow() {
        if (mDialog != null && !mDialog!!.isShowing) {
            try {
                mDialog!!.show()
                MyLogUtils.d(TAG, "InfoDialog shown")
            } catch (e: Exception) {
                MyLogUtils.e(TAG, "Failed to show dialog", e)
                // Only a failed show resets mIsShowing; performDismiss leaves the flag unchanged
                // when dismissal fails.
                mIsShowing = false
            }
        }
    }

    override fun showDialog() {
        if (mIsDestroyed) {
            MyLogUtils.w(TAG, "Cannot show dialog: dialog is destroyed")
            return
        }
        
        if (mDialog == null) {
            initContentView()
        }
        
        // 使用 BaseDialog 的 safeShow 方法
        safeShow()
        
        if (mDialog != null) {
            if (mDialog!!.window != null) {
                // Width is the display width in pixels minus dip2px(50f), and height wraps the
                // content. For example, a 1080 px wide display where dip2px(50f) returns 150 gives
                // a 930 px wide window. This runs on every showDialog call, after safeShow.
                mDialog!!.window!!.setLayout(
                        DensityUtils.getDisplay(mContext).widthPixels - DensityUtils
                        .dip2px(50f),
                        WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    class Builder(var mContext: Context) {
        private var mDialog: IdentifyAddressDialog? = null
        private var name: String? = null
        private var phone: String? = null
        private var city: String? = null
        private var address: String? = null
        private var onConfirm: (() -> Unit)? = null


        fun setOnConfirmListener(onConfirm: (() -> Unit)? = null): Builder {
            this.onConfirm = onConfirm
            return this
        }

        fun setContent(name: String?,phone: String?, city: String?,address: String?): Builder {
            this.name = name
            this.phone = phone
            this.city = city
            this.address = address
            return this
        }

        /**
         * build caches the dialog, so a second show() on the same Builder reuses the first
         * instance and ignores any content or callback set after it was built.
         */
        private fun build(): IdentifyAddressDialog {
            if (mDialog == null) {
                mDialog = IdentifyAddressDialog(
                    mContext,
                    name,
                    phone,
                    city,
                    address
                )
                mDialog?.onConfirm = onConfirm
            }
            return mDialog!!
        }

        /**
         * Returns the dialog so the caller can later dismiss or destroy it.
         */
        fun show(): IdentifyAddressDialog {
            val dialog = build()
            dialog.showDialog()
            return dialog
        }
    }
}
