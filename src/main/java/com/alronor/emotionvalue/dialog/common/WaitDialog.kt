/*
 * Shows a fixed-size, non-titled wait dialog with an animated loading image and optional message,
 * built once at construction from the activity and info text. show and dismiss go through the base
 * class's safeShow and safeDismiss, while the overridden performShow and performDismiss show or
 * hide the inner Dialog and start or stop an optional timeout on a main-looper Handler. The
 * timeout must be set with setLoadingTimeout before showing, because it is only scheduled in
 * performShow. After destroy, or if setup failed, mDialog is null and the perform hooks return
 * without doing anything.
 */
package com.alronor.emotionvalue.dialog.common

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.utils.DensityUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.ViewUtils

class WaitDialog @JvmOverloads constructor(activity: Activity, info: String? = null) : BaseDialog(activity) {
    private var mDialog: Dialog? = null
    private var mTvInfo: TextView? = null
    private var mIvLoading: ImageView? = null
    /**
     * Defaults to not cancelable; applied once during setup and updated later by setCancelable.
     */
    private var mCancelable = false
    private var mInfo: String? = info
    
    // 超时相关
    private var mTimeoutMillis: Long = 0L
    /**
     * Bound to the main looper so onTimeout, and the dismiss it calls, run on the UI thread.
     */
    private var mTimeoutHandler: Handler? = null
    /**
     * Keeps the exact pending runnable so removeCallbacks can match it; null means no timeout is
     * pending.
     */
    private var mTimeoutRunnable: Runnable? = null

    fun show() {
        showDialog()
    }

    fun cancel() {
        mDialog?.let {
            it.cancel()
        }
    }

    /**
     * Runs after the property initializers above, so mInfo already holds the constructor text when
     * setupTextInfo reads it.
     */
    init {
        mTimeoutHandler = Handler(Looper.getMainLooper())
        initDialog()
    }

    private fun initDialog() {
        // If this fails, mDialog stays null and every later show or dismiss does nothing.
        if (!isContextValid()) {
            MyLogUtils.e(TAG, "Cannot initialize dialog: context is invalid")
            return
        }
        
        try {
            val activity = getActivity()
            if (activity == null) {
                MyLogUtils.e(TAG, "Activity is null")
                return
            }
            
            // Inflated without a parent, so the layout params are set by hand.
            val rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_wait, null) as ViewGroup
            rootView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            mDialog = Dialog(activity)
            setupDialogProperties(activity, rootView)
            setupTextInfo(rootView)
        } catch (e: Exception) {
            // This also catches the null-assertion failures in setupTextInfo, which leave mDialog
            // assigned but the views unset.
            MyLogUtils.e(TAG, "Failed to initialize dialog", e)
        }
    }
    
    private fun setupDialogProperties(activity: Activity, rootView: ViewGroup) {
        val dialog = mDialog ?: return
        
        val window = dialog.window
        val transparent = ColorDrawable(activity.resources.getColor(R.color.transparent))
        window?.setBackgroundDrawable(transparent)
        
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rootView)
        
        val lp = dialog.window?.attributes
        // The window is a 100dp square whatever the content size.
        lp?.width = DensityUtils.dip2px(activity, 100.0f)
        lp?.height = DensityUtils.dip2px(activity, 100.0f)
        dialog.window?.attributes = lp
        
        dialog.setCancelable(mCancelable)
        // Even when cancelable, only the back key can cancel; touches outside never do.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setWindowAnimations(R.style.alphaAnimationDialog)
        
        // Applies a listener already held in the base field; listeners set later are applied by
        // setOnCancelListener.
        mOnCancelListener?.let { dialog.setOnCancelListener(it) }
    }
    
    private fun setupTextInfo(rootView: ViewGroup) {
        mIvLoading = rootView.findViewById(R.id.iv_loading)
        mTvInfo = rootView.findViewById(R.id.dialog_wait_tv_info)
        Glide.with(mContext!!).load(R.drawable.lodding).into(mIvLoading!!)
        
        val tvInfo = mTvInfo
        val info = mInfo
        // Null or empty info keeps the layout's default text.
        if (tvInfo != null && !TextUtils.isEmpty(info)) {
            ViewUtils.setText(tvInfo, info)
        }
    }

    /**
     * 设置等待超时时间（毫秒）
     */
    fun setLoadingTimeout(timeoutMillis: Long) {
        // Zero or negative disables the timeout; a change while showing takes effect only at the
        // next show.
        mTimeoutMillis = timeoutMillis
    }
    
    /**
     * 取消超时任务
     */
    private fun cancelTimeout() {
        mTimeoutRunnable?.let { runnable ->
            mTimeoutHandler?.removeCallbacks(runnable)
            mTimeoutRunnable = null
            MyLogUtils.d(TAG, "Timeout cancelled")
        }
    }

    /**
     * The timeout is cancelled before mTimeoutHandler is nulled, since afterwards the posted
     * runnable could no longer be removed and would still fire.
     */
    override fun destroy() {
        // 取消超时任务
        cancelTimeout()
        
        // 清理Dialog
        mDialog?.let { dialog ->
            try {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                MyLogUtils.e(TAG, "Error dismissing dialog during destroy", e)
            }
        }
        
        mDialog = null
        mTvInfo = null
        mOnCancelListener = null
        mTimeoutHandler = null
        mTimeoutRunnable = null
        
        super.destroy()
    }

    override fun dismiss() {
        safeDismiss()
    }

    override fun isShowing(): Boolean {
        // Both the base flag and the real dialog must agree, so a failed show reports false.
        return super.isShowing() && (mDialog?.isShowing ?: false)
    }

    override fun performDismiss() {
        val dialog = mDialog ?: return
        
        // The timeout is cancelled even when the dialog is already hidden.
        if (dialog.isShowing) {
            try {
                dialog.dismiss()
                MyLogUtils.d(TAG, "WaitDialog dismissed")
            } catch (e: Exception) {
                MyLogUtils.e(TAG, "Failed to dismiss dialog", e)
            }
        }
        
        // Dismiss时取消超时
        cancelTimeout()
    }

    override fun performShow() {
        val dialog = mDialog ?: return
        
        // An already showing dialog neither re-shows nor restarts its timeout.
        if (!dialog.isShowing) {
            try {
                dialog.show()
                MyLogUtils.d(TAG, "WaitDialog shown")
                
                // 显示后设置超时
                setupTimeout()
            } catch (e: Exception) {
                MyLogUtils.e(TAG, "Failed to show dialog", e)
                // Resets the base flag so isShowing does not report a dialog that never appeared.
                mIsShowing = false
            }
        }
    }
    
    /**
     * 设置超时定时器
     */
    private fun setupTimeout() {
        if (mTimeoutMillis > 0) {
            // Clears any earlier runnable first so repeated shows never stack timeouts.
            cancelTimeout()
            
            mTimeoutRunnable = Runnable { onTimeout() }
            
            // For example, a 5000 ms timeout calls onTimeout five seconds after showing unless
            // dismissed first.
            mTimeoutHandler?.postDelayed(mTimeoutRunnable!!, mTimeoutMillis)
            MyLogUtils.d(TAG, "Timeout set for ${mTimeoutMillis}ms")
        }
    }
    
    /**
     * 超时处理
     */
    fun onTimeout() {
        MyLogUtils.d(TAG, "WaitDialog timeout, dismissing dialog")
        dismiss()
    }

    fun setCancelable(cancelable: Boolean) {
        mCancelable = cancelable
        mDialog?.setCancelable(cancelable)
    }

    fun isCancelable(): Boolean {
        return mCancelable
    }

    override fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(onCancelListener)
        mOnCancelListener = onCancelListener
        mDialog?.setOnCancelListener(onCancelListener)
    }

    override fun showDialog() {
        safeShow()
    }

    /**
     * Unlike setupTextInfo, this passes null or empty text straight to ViewUtils.setText when the
     * view exists.
     */
    fun setInfo(info: String?) {
        mInfo = info
        mTvInfo?.let {
            ViewUtils.setText(it, info)
        }
    }

    fun getInfo(): String? {
        return mInfo
    }
    
    companion object {
        private const val TAG = "WaitDialog"
    }
}
