/*
 * Abstract base for dialogs that holds a nullable Context, a showing flag, listeners and a Handler
 * on the main looper. safeShow and safeDismiss change mIsShowing at once, drop any pending handler
 * work, then post runSafeShow or runSafeDismiss, which call the subclass's performShow or
 * performDismiss on the main thread. The configure* helpers set up a Dialog the subclass owns: no
 * title, content view, background, size in dp, gravity, animation and cancelability. They must run
 * before the content is added, because Android only accepts requestWindowFeature before
 * setContentView. destroy() runs once and clears the handler, listeners and context, after which
 * isShowing is false and every context check fails.
 */
package com.alronor.emotionvalue.dialog.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.utils.DensityUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.common.RecyclerViewHelper

/**
  * 对话框基类，提供对话框的基础功能
  * 
  * 主要功能：
  * - 对话框显示/隐藏管理
  * - 上下文生命周期检查
  * - 生命周期回调处理
  * - Handler安全管理
  * - 资源清理

*/
abstract class BaseDialog(@JvmField protected var mContext: Context?) {

    // 是否正在显示
    @JvmField
    protected var mIsShowing: Boolean = false
    // Handler对象用于主线程操作
    @JvmField
    protected val mHandler: Handler = Handler(Looper.getMainLooper())
    // 关闭监听器
    @JvmField
    protected var mOnDismissListener: DialogInterface.OnDismissListener? = null
    // 取消监听器
    @JvmField
    protected var mOnCancelListener: DialogInterface.OnCancelListener? = null
    // 是否已销毁
    @JvmField
    protected var mIsDestroyed: Boolean = false

    /** 安全显示Dialog */
    abstract fun showDialog()

    /** 显示对话框 */
    abstract fun performShow()

    /** 安全关闭Dialog */
    abstract fun dismiss()

    /** 关闭对话框 */
    abstract fun performDismiss()

    /**
      * 获取上下文
      */
    fun getContext(): Context? {
        return mContext
    }

    /**
      * 获取Activity实例
      */
    fun getActivity(): Activity? {
        // Yields null both when the context is not an Activity and after destroy() has cleared it.
        return mContext as? Activity
    }

    /**
      * 检查对话框是否已销毁
      */
    fun isDestroyed(): Boolean {
        return mIsDestroyed
    }

    /**
      * 检查上下文是否有效
      * @return true表示上下文有效，false表示无效
      */
    fun isContextValid(): Boolean {
        // Copies the mutable field to a local so that the null check and the Activity smart cast
        // apply to the same value.
        val context = mContext
        if (context == null) {
            MyLogUtils.w(TAG, "Context is null")
            return false
        }

        // 检查Activity状态
        if (context is Activity) {
            // An Activity that is finishing or destroyed is refused, since a window cannot be
            // shown for it. A non-Activity context passes after the null check alone.
            if (context.isFinishing || context.isDestroyed) {
                MyLogUtils.w(TAG, "Activity is finishing or destroyed")
                return false
            }
        }

        return true
    }

    /**
      * 安全地执行对话框显示
      */
    private fun runSafeShow() {
        // The context is checked again here because it may have become invalid between safeShow
        // posting this and the handler running it.
        if (isContextValid()) {
            performShow()
        }
    }

    /**
      * 安全地执行对话框关闭
      */
    private fun runSafeDismiss() {
        // The dismiss listener gets null as its DialogInterface argument, so listeners must not
        // use that parameter. There is no context check here, so dismissal still runs when the
        // context has gone bad.
        performDismiss()
        mOnDismissListener?.onDismiss(null)
    }

    /**
      * 配置通用对话框窗口属性
      *
      * @param dialog 对话框
      * @param contentView 内容视图
      * @param width 对话框宽度（-1表示WRAP_CONTENT，大于0表示具体DP值）
      * @param height 对话框高度（-1表示WRAP_CONTENT，大于0表示具体DP值）
      * @param animationStyle 动画样式资源ID（-1表示无动画）
      * @param cancelable 是否可取消
      */
    fun configureStandardDialog(
            dialog: Dialog?,
            contentView: View?,
            width: Int,
            height: Int,
            animationStyle: Int,
            cancelable: Boolean
    ) {
        // Every configure helper only logs and returns when the dialog, the view or the context is
        // unusable, and leaves the dialog unconfigured.
        if (dialog == null || contentView == null || !isContextValid()) {
            MyLogUtils.w(TAG, "Cannot configure dialog: invalid parameters")
            return
        }

        // 设置无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 设置内容视图
        dialog.setContentView(contentView)

        // 设置窗口背景为透明
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 设置窗口大小
        var layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        var layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        // Only a positive value is converted from dp. Zero or any negative value keeps
        // WRAP_CONTENT. For example, width 280 becomes DensityUtils.dip2px(280), and width -1
        // stays WRAP_CONTENT.
        if (width > 0) {
            layoutWidth = DensityUtils.dip2px(width)
        }
        if (height > 0) {
            layoutHeight = DensityUtils.dip2px(height)
        }

        // 高度为-1时使用WRAP_CONTENT
        if (height == -1) {
            dialog.window?.setLayout(
                    if (width > 0) DensityUtils.dip2px(width) else ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            dialog.window?.setLayout(layoutWidth, layoutHeight)
        }

        // 设置动画
        if (animationStyle > 0) {
            dialog.window?.setWindowAnimations(animationStyle)
        }

        // 设置是否可取消
        dialog.setCancelable(cancelable)
        // The one cancelable flag controls both back-key cancel and tap-outside cancel; they
        // cannot differ here.
        dialog.setCanceledOnTouchOutside(cancelable)
    }

    /**
      * 配置底部弹出对话框
      * @param dialog 对话框
      * @param contentView 内容视图
      * @param animationStyle 动画样式
      * @param cancelable 是否可取消
      */
    fun configureBottomDialog(
            dialog: Dialog?,
            contentView: View?,
            animationStyle: Int,
            cancelable: Boolean
    ) {
        if (dialog == null || contentView == null || !isContextValid()) {
            MyLogUtils.w(TAG, "Cannot configure bottom dialog: invalid parameters")
            return
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(contentView)

        // The background comes from a drawable resource here, not from a transparent ColorDrawable
        // as in the other helpers.
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_transparent)
        // Full width and wrapped height, pinned to the bottom edge by the gravity set below.
        dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        if (animationStyle > 0) {
            dialog.window?.setWindowAnimations(animationStyle)
        }

        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
    }

    /**
      * 配置全屏对话框
      * @param dialog 对话框
      * @param contentView 内容视图
      * @param animationStyle 动画样式
      * @param cancelable 是否可取消
      */
    fun configureFullScreenDialog(
            dialog: Dialog?,
            contentView: View?,
            animationStyle: Int,
            cancelable: Boolean
    ) {
        if (dialog == null || contentView == null || !isContextValid()) {
            MyLogUtils.w(TAG, "Cannot configure full screen dialog: invalid parameters")
            return
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(contentView)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Fills the screen in both directions, so no gravity is needed.
        dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        if (animationStyle > 0) {
            dialog.window?.setWindowAnimations(animationStyle)
        }

        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
    }

    /**
      * 配置居中对话框
      * @param dialog 对话框
      * @param contentView 内容视图
      * @param width 宽度
      * @param height 高度
      * @param animationStyle 动画样式
      * @param cancelable 是否可取消
      */
    fun configureCenterDialog(
            dialog: Dialog?,
            contentView: View?,
            width: Int,
            height: Int,
            animationStyle: Int,
            cancelable: Boolean
    ) {
        if (dialog == null || contentView == null || !isContextValid()) {
            MyLogUtils.w(TAG, "Cannot configure center dialog: invalid parameters")
            return
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(contentView)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Same sizing rule as configureStandardDialog: a positive value is taken as dp, anything
        // else means WRAP_CONTENT.
        val layoutWidth =
                if (width > 0) DensityUtils.dip2px(width) else ViewGroup.LayoutParams.WRAP_CONTENT
        val layoutHeight =
                if (height > 0) DensityUtils.dip2px(height)
                else ViewGroup.LayoutParams.WRAP_CONTENT

        dialog.window?.setLayout(layoutWidth, layoutHeight)
        dialog.window?.setGravity(Gravity.CENTER)

        if (animationStyle > 0) {
            dialog.window?.setWindowAnimations(animationStyle)
        }

        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
    }

    /**
      * 配置加载对话框（居中显示，不可取消）
      * @param dialog 对话框
      * @param contentView 内容视图
      * @param width 宽度
      * @param height 高度
      */
    fun configureLoadingDialog(
            dialog: Dialog?,
            contentView: View?,
            width: Int,
            height: Int
    ) {
        if (dialog == null || contentView == null || !isContextValid()) {
            MyLogUtils.w(TAG, "Cannot configure loading dialog: invalid parameters")
            return
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(contentView)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val layoutWidth =
                if (width > 0) DensityUtils.dip2px(width) else ViewGroup.LayoutParams.WRAP_CONTENT
        val layoutHeight =
                if (height > 0) DensityUtils.dip2px(height)
                else ViewGroup.LayoutParams.WRAP_CONTENT

        dialog.window?.setLayout(layoutWidth, layoutHeight)
        dialog.window?.setGravity(Gravity.CENTER)

        // A loading dialog is always non-cancelable. It takes no animation argument, so the window
        // keeps its default animation.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
      * 设置关闭监听器
      * @param listener 监听器
      */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        mOnDismissListener = listener
    }

    /**
      * 设置取消监听器
      * @param listener 监听器
      */
    open fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        mOnCancelListener = listener
    }

    /** 销毁对话框 释放所有资源 */
    open fun destroy() {
        // Repeated calls return here, so teardown and its log happen only once.
        if (mIsDestroyed) {
            return
        }

        // The flags are set first, so isShowing reports false from this point even while cleanup
        // is still running.
        mIsDestroyed = true
        mIsShowing = false

        // 清理Handler消息
        mHandler.removeCallbacksAndMessages(null)

        // 清理监听器
        mOnDismissListener = null
        // The context reference is dropped next. From then on isContextValid returns false, so
        // safeShow and every configure helper refuse to run.
        mOnCancelListener = null

        // 清除上下文引用
        mContext = null

        MyLogUtils.d(TAG, "Dialog destroyed")
    }

    /**
      * 获取对话框是否正在显示
      * @return true表示正在显示，false表示已关闭
      */
    open fun isShowing(): Boolean {
        // Reports the flag that safeShow and safeDismiss set synchronously, not the platform
        // window's state. A show that has been posted but has not run yet already counts as
        // showing.
        return mIsShowing && !mIsDestroyed
    }

    /**
      * 安全关闭对话框
      */
    fun safeDismiss() {
        // A second call made before the posted dismiss has run finds the flag false and does
        // nothing.
        if (!mIsShowing) {
            return
        }
        mIsShowing = false
        // Clearing pending messages cancels a show that was posted but has not run yet. Posting
        // keeps performDismiss on the main thread even when this is called from another thread.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(this::runSafeDismiss)
    }

    /**
      * 安全显示对话框
      */
    fun safeShow() {
        if (!isContextValid()) {
            MyLogUtils.w(TAG, "Cannot show dialog: context is invalid")
            return
        }
        if (mIsShowing) {
            MyLogUtils.w(TAG, "Dialog is already showing")
            return
        }
        // The flag is set before posting, so a second safeShow made before the handler runs is
        // rejected as already showing.
        mIsShowing = true
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(this::runSafeShow)
    }

    /**
      * 安全地清理Dialog资源
      * @param dialog 要清理的Dialog
      * @param tag 日志标签
      */
    fun safeCleanupDialog(dialog: Dialog?, tag: String) {
        // A null dialog or one that is not showing is skipped. Exceptions from dismiss are logged
        // under the caller's tag, so the caller's cleanup continues.
        try {
            if (dialog?.isShowing == true) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            MyLogUtils.e(tag, "Error dismissing dialog during cleanup", e)
        }
    }

    /**
      * 清理多个监听器（目前不做任何处理）
      */
    fun cleanupListeners(vararg listeners: Any?) {
    }

    companion object {
        private const val TAG = "BaseDialog"
    }

    /**
      * 设置 RecyclerView 为纵向线性布局
      *
      * @param recyclerView 要配置的 RecyclerView
      * @param adapter RecyclerView 的适配器
      */
    fun setupLinearRecyclerView(
            recyclerView: RecyclerView,
            adapter: RecyclerView.Adapter<*>
    ) {
        // Delegates with vertical orientation and no reversal.
        setupLinearRecyclerView(recyclerView, adapter, LinearLayoutManager.VERTICAL, false)
    }

    /**
      * 设置 RecyclerView 为线性布局的通用方法
      *
      * @param recyclerView 要配置的 RecyclerView
      * @param adapter RecyclerView 的适配器
      * @param orientation 布局方向（LinearLayoutManager.VERTICAL 或 HORIZONTAL）
      * @param reverseLayout 是否反转布局顺序
      */
    fun setupLinearRecyclerView(
            recyclerView: RecyclerView,
            adapter: RecyclerView.Adapter<*>,
            orientation: Int,
            reverseLayout: Boolean
    ) {
        // Does nothing when the context is null, for example after destroy().
        mContext?.let {
            RecyclerViewHelper.setupLinearRecyclerView(
                    it,
                    recyclerView,
                    adapter,
                    orientation,
                    reverseLayout
            )
        }
    }

    /**
     * 安全地清理多个视图的监听器
     *
     * @param views 要清理的视图列表（可变参数）
     */
    fun cleanupViews(vararg views: View?) {
        // Null entries are skipped, and only click listeners are removed.
        views.forEach { view ->
            view?.setOnClickListener(null)
        }
    }
}
