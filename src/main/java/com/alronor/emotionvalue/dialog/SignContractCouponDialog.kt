/*
 * Shows a bottom-sheet payment dialog with an original price, a coupon deduction row and a confirm
 * button whose label holds the amount to pay. Callers go through Builder, which stores the price,
 * the amount and the two click callbacks, creates the dialog once and calls showDialog. The inner
 * android Dialog and its views are only created on the first showDialog, so a setContent call
 * before that only stores values, and initViews later renders them. A close tap dismisses the
 * dialog, while select and confirm taps hand the dialog to the callbacks and leave it open.
 */
package com.alronor.emotionvalue.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.dialog.common.BaseDialog
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.PriceUtils

class SignContractCouponDialog(context: Context) : BaseDialog(context), View.OnClickListener {
    val TAG = "SignContractCouponDialog"
    var mDialog: Dialog? = null
    var ivClose: ImageView? = null
    var tvPrice: TextView? = null
    var tvAmount: TextView? = null   // ← 抵扣区域（含『-¥ xxx』或文字）
    var rlSelect: RelativeLayout? = null
    var tvConfirm: TextView? = null
    /**
     * Both callbacks receive this dialog, and neither click path closes it, so the caller must
     * call dismiss if the sheet should close.
     */
    var onConfirmClickListener: ((BaseDialog) -> Unit)? = null
    var onSelectClickListener: ((BaseDialog) -> Unit)? = null

    /**
     * Kept so initViews can render values that were given before the views existed.
     */
    private var price: Double? = null
    private var amount: Double? = null     // 优惠金额

    private fun initContentView() {
        if (!isContextValid()) {
            MyLogUtils.e(TAG, "Cannot initialize dialog: context is invalid")
            return
        }
        try {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_sign_contract_coupon, null) as ViewGroup
            initViews(view)
            initDialog(view)
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "Failed to initialize dialog", e)
        }
    }

    private fun initDialog(rootView: ViewGroup) {
        mDialog = Dialog(mContext!!)
        configureBottomDialog(
            mDialog!!,
            rootView,
            R.style.BottomDialogAnimation,
            true
        )

        // The cancel listener is copied only while the dialog is built, so one set on the base
        // after the first showDialog is not attached.
        if (null != mOnCancelListener) {
            mDialog?.setOnCancelListener(mOnCancelListener)
        }
        // Clears mIsShowing whenever the inner dialog closes, including closes not routed through
        // dismiss, so the flag matches what is on screen.
        mDialog?.setOnDismissListener { if (mIsShowing) mIsShowing = false }
    }

    /**
     * Binds the views and renders the stored price and amount, because a Builder-driven setContent
     * runs before these views exist and only updates the fields.
     */
    private fun initViews(rootView: ViewGroup) {
        ivClose = rootView.findViewById(R.id.ivClose)
        tvPrice = rootView.findViewById(R.id.tvPrice)
        tvAmount = rootView.findViewById(R.id.tvAmount)
        rlSelect = rootView.findViewById(R.id.rlSelect)
        tvConfirm = rootView.findViewById(R.id.tvConfirm)

        ivClose?.setOnClickListener(this)
        rlSelect?.setOnClickListener(this)
        tvConfirm?.setOnClickListener(this)

        // 基础价格（始终显示）
        tvPrice?.text = "¥" + PriceUtils.formatSmart(price)

        // 按是否有礼券展示
        if (price != null && amount != null) {
            // 有优惠券：确认支付价 = 原价 - 优惠金额
            tvConfirm?.text = "确认支付 ¥" + PriceUtils.formatSmart(price!! - amount!!)
            // 抵扣区域展示 -¥ xxx
            tvAmount?.text = "-¥ " + PriceUtils.formatSmart(amount)
        } else if (price != null) {
            // 无优惠券：确认支付价 = 原价；抵扣区域展示文案
            tvConfirm?.text = "确认支付 ¥" + PriceUtils.formatSmart(price)
            // Reached when amount is null but price is not; a null price skips both branches and
            // leaves the confirm and deduction text as the layout sets them.
            tvAmount?.setText("无优惠券可用")
        }
    }

    /**
     * Stores the values and updates any views already bound; before the first showDialog the views
     * are null, and only the stored values take effect.
     */
    fun setContent(price: Double?, amount: Double?) {
        this.price = price
        this.amount = amount
        tvPrice?.text = "¥" + PriceUtils.formatSmart(price)

        if (price != null && amount != null) {
            // The pay amount is price minus amount, e.g. 99.0 and 20.0 give formatSmart(79.0)
            // after the label prefix.
            tvConfirm?.text = "确认支付 ¥" + PriceUtils.formatSmart(price - amount)
            tvAmount?.text = "-¥ " + PriceUtils.formatSmart(amount)
        } else if (price != null) {
            tvConfirm?.text = "确认支付 ¥" + PriceUtils.formatSmart(price)
            tvAmount?.setText("无优惠券可用")
        }
    }

    /**
     * Collects settings and creates at most one dialog; setters called after the first show do not
     * reach that cached instance.
     */
    class Builder(var mContext: Context) {
        private var price: Double? = null
        private var amount: Double? = null
        private var onConfirmClickListener: ((BaseDialog) -> Unit)? = null
        private var mDialog: SignContractCouponDialog? = null
        var onSelectClickListener: ((BaseDialog) -> Unit)? = null

        /**
         * Repeated calls reuse the cached dialog and call showDialog on it again.
         */
        fun show(): SignContractCouponDialog {
            val dialog = build()
            dialog.showDialog()
            return dialog
        }

        private fun build(): SignContractCouponDialog {
            if (mDialog == null) {
                mDialog = SignContractCouponDialog(mContext)
                mDialog!!.setContent(price, amount)
                mDialog!!.onSelectClickListener = onSelectClickListener
                mDialog!!.onConfirmClickListener = onConfirmClickListener
            }
            return mDialog!!
        }

        fun setContent(price: Double?, amount: Double?): Builder {
            this.price = price
            this.amount = amount
            return this
        }

        fun setOnConfirmClickListener(
            listener: ((BaseDialog) -> Unit)? = null,
        ): Builder {
            this.onConfirmClickListener = listener
            return this
        }

        fun setOnSelectClickListener(
            listener: ((BaseDialog) -> Unit)? = null,
        ): Builder {
            this.onSelectClickListener = listener
            return this
        }
    }

    /**
     * After the base teardown, dismisses the inner dialog directly, without the try/catch that
     * performDismiss uses.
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
     * Refuses to show once destroyed and inflates only while mDialog is null; if setup fails
     * before initDialog assigns mDialog, the next call tries again.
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
        // Width is forced to full screen after showing; if mDialog or its window is null the call
        // is skipped.
        mDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun dismiss() {
        safeDismiss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> dismiss()
            // Select and confirm leave the dialog open; only ivClose dismisses it.
            R.id.rlSelect -> {
                onSelectClickListener?.invoke(this)
            }

            R.id.tvConfirm -> {
                onConfirmClickListener?.invoke(this)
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
     * reset to false so the flag does not claim a visible dialog.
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
