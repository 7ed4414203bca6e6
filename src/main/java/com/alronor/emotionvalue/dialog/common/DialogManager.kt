/*
 * Process-wide singleton registry of BaseDialog instances. Each show method checks the context,
 * builds a ConfirmDialog, InfoDialog or WaitDialog, registers it, calls showDialog and returns it,
 * or returns null when the context is unusable. The builder-returning methods give back a builder
 * without registering anything. Registered dialogs leave the list through unregisterDialog,
 * cleanupDestroyedDialogs, dismissAll or dismissByType. A mutable default DialogConfig supplies
 * cancelability and text for loading dialogs. Only getInstance is synchronized; the dialog list is
 * a plain mutable list.
 */
package com.alronor.emotionvalue.dialog.common

import android.app.Activity
import android.content.Context
import android.view.View
import com.alronor.emotionvalue.dialog.ConfirmDialog
import com.alronor.emotionvalue.dialog.InfoDialog
import com.alronor.emotionvalue.utils.MyLogUtils

/**
  * 对话框管理器
  * 
  * 提供对话框的统一管理
  * 

  */
class DialogManager private constructor() {

        /**
          * 已注册的对话框集合
         */
        private val mDialogs =
                mutableListOf<BaseDialog>()

        /** 默认配置 */
        private var mDefaultConfig: DialogConfig? = null

        /**
         * Every new manager starts with a fresh default config, including the one built after
         * destroy() resets the singleton.
         */
        init {
                // 初始化默认配置使用createDefault()方法
                mDefaultConfig = DialogConfig.createDefault()
        }

        /**
          * 验证Context是否有效
          * @param context 要验证的Context
          * @return true表示有效，false表示无效
         */
        private fun isContextValid(context: Context?): Boolean {
                // Same rules as BaseDialog.isContextValid, applied to a context passed in, so no
                // dialog is built for a null, finishing or destroyed Activity.
                if (context == null) {
                        MyLogUtils.w(TAG, "Context is null")
                        return false
                }

                if (context is Activity) {
                        if (context.isFinishing || context.isDestroyed) {
                                MyLogUtils.w(TAG, "Activity is finishing or destroyed")
                                return false
                        }
                }

                return true
        }

        /**
          * 移除已销毁的对话框
         */
        fun cleanupDestroyedDialogs() {
                // An explicit iterator lets entries be removed during the loop without a
                // ConcurrentModificationException.
                val iterator = mDialogs.iterator()
                while (iterator.hasNext()) {
                        if (iterator.next().isDestroyed()) {
                                iterator.remove()
                                MyLogUtils.d(TAG, "Cleaned up destroyed dialog")
                        }
                }
        }

        /**
          * 销毁DialogManager
          * 关闭所有对话框并清理资源
         */
        fun destroy() {
                // dismissAll destroys and removes each dialog first, and clear() then drops any
                // that threw along the way. Nulling sInstance makes the next getInstance build a
                // fresh manager.
                dismissAll()
                mDialogs.clear()
                mDefaultConfig = null
                sInstance = null
                MyLogUtils.d(TAG, "DialogManager destroyed")
        }

        /** 关闭所有对话框 */
        fun dismissAll() {
                MyLogUtils.d(TAG, "Dismissing all dialogs, count: ${mDialogs.size}")
                val iterator = mDialogs.iterator()
                while (iterator.hasNext()) {
                        val dialog = iterator.next()
                        // Each dialog has its own try, so one failure does not stop the rest. A
                        // dialog that throws skips removal and stays in the list until clear() or
                        // a later call.
                        try {
                                if (dialog.isShowing()) {
                                        dialog.dismiss()
                                }
                                // 销毁对话框
                                dialog.destroy()
                                iterator.remove()
                        } catch (e: Exception) {
                                MyLogUtils.e(TAG, "Error dismissing dialog", e)
                        }
                }
                MyLogUtils.d(TAG, "All dialogs dismissed")
        }

        /**
          * 关闭指定类型的对话框
          * @param dialogType 对话框类型
         */
        fun dismissByType(dialogType: Int) {
                val iterator = mDialogs.iterator()
                while (iterator.hasNext()) {
                        val dialog = iterator.next()
                        // The type follows from the class that the show methods create.
                        val type = when (dialog) {
                                is WaitDialog -> DialogConfig.TYPE_LOADING
                                is ConfirmDialog -> DialogConfig.TYPE_CONFIRM
                                is InfoDialog -> DialogConfig.TYPE_INFO
                                else -> DialogConfig.TYPE_CUSTOM
                        }
                        // Only dialogs whose class maps to the requested type are touched. A
                        // BaseDialog of any other class counts as TYPE_CUSTOM. For example,
                        // dismissByType(TYPE_LOADING) reaches only WaitDialog instances.
                        if (type != dialogType) continue
                        try {
                                if (dialog.isShowing()) {
                                        dialog.dismiss()
                                }
                                // Unlike dismissAll, matching dialogs are removed without
                                // destroy(), so they keep their context and listeners.
                                iterator.remove()
                        } catch (e: Exception) {
                                MyLogUtils.e(TAG, "Error dismissing dialog by type", e)
                        }
                }
        }

        /**
          * 获取默认配置
          * @return 默认配置对象
         */
        fun getDefaultConfig(): DialogConfig? {
                return mDefaultConfig
        }

        /** 获取正在显示的对话框数量 */
        fun getShowingDialogCount(): Int {
                // Counts by each dialog's own isShowing, which for BaseDialog is its flag rather
                // than the window's real state.
                return mDialogs.count { it.isShowing() }
        }

        /** 检查是否有对话框正在显示 */
        fun hasShowingDialog(): Boolean {
                return getShowingDialogCount() > 0
        }

        /**
          * 注册对话框
          * @param dialog 对话框
         */
        fun registerDialog(dialog: BaseDialog?) {
                // Null and already-registered dialogs are ignored. contains uses equals, so the
                // same instance is never added twice.
                if (dialog != null && !mDialogs.contains(dialog)) {
                        mDialogs.add(dialog)
                        MyLogUtils.d(TAG, "Dialog registered, total: ${mDialogs.size}")
                }
        }

        /** 设置默认配置 */
        fun setDefaultConfig(config: DialogConfig?) {
                // Null is accepted, and showLoading then falls back to cancelable true and the
                // text "加载中...".
                mDefaultConfig = config
        }

        /**
          * 显示确认对话框
          * @param activity Activity上下文
          * @param confirmType 确认类型
          * @param listener 确定按钮点击监听器
          * @return 对话框实例
         */
        fun showConfirm(
                activity: Activity,
                confirmType: ConfirmDialog.ConfirmType,
                listener: View.OnClickListener?
        ): ConfirmDialog? {
                // Returns null without creating a dialog when the Activity is unusable.
                if (!isContextValid(activity)) {
                        return null
                }

                // The dialog is registered before showDialog, so it is tracked whether or not the
                // show goes ahead.
                val dialog = ConfirmDialog(activity, confirmType, listener)
                registerDialog(dialog)
                dialog.showDialog()
                return dialog
        }

        /**
          * 显示确认对话框
          * @param activity Activity上下文
          * @param confirmType 确认类型
          * @return 对话框实例
         */
        fun showConfirm(
                activity: Activity,
                confirmType: ConfirmDialog.ConfirmType
        ): ConfirmDialog? {
                // Same path with no confirm listener.
                return showConfirm(activity, confirmType, null)
        }

        /**
          * 显示确认对话框（消息和监听器）
          * @param activity Activity上下文
          * @param message 消息文本
          * @param listener 确定按钮监听器
          * @return 对话框实例
         */
        fun showConfirm(
                activity: Activity,
                message: String,
                listener: View.OnClickListener?
        ): ConfirmDialog? {
                if (!isContextValid(activity)) {
                        return null
                }

                val dialog = ConfirmDialog(activity, message, listener)
                registerDialog(dialog)
                dialog.showDialog()
                return dialog
        }

        /**
          * 显示信息对话框
          * @param context 上下文
          * @param message 消息内容
          * @param listener 确定按钮监听器
          * @return InfoDialog实例
         */
        fun showInfo(
                context: Context,
                message: String,
                listener: View.OnClickListener?
        ): InfoDialog? {
                if (!isContextValid(context)) {
                        return null
                }

                // Any Context is accepted here. A non-Activity context passes only the null check.
                val dialog = InfoDialog(context, message, listener)
                registerDialog(dialog)
                dialog.showDialog()
                return dialog
        }

        /**
          * 显示信息对话框（使用构建器）
          * @param context 上下文
          * @return InfoDialog.Builder实例
         */
        fun showInfoBuilder(context: Context): InfoDialog.Builder? {
                if (!isContextValid(context)) {
                        return null
                }
                // The returned builder is not registered by this method. A dialog built from it
                // reaches dismissAll only after an explicit registerDialog.
                return InfoDialog.builder(context)
        }

        /**
          * 显示iOS风格对话框
          * @param context 上下文
          * @return IosStyleDialog.Builder实例
         */
        fun showIosStyle(context: Context): IosStyleDialog.Builder? {
                if (!isContextValid(context)) {
                        return null
                }

                // Same as showInfoBuilder: this method does no registration.
                return IosStyleDialog.builder(context)
        }

        /**
          * 显示加载对话框
          * @param activity Activity上下文
          * @param message 加载消息
          * @return 对话框实例
         */
        fun showLoading(activity: Activity, message: String): WaitDialog? {
                if (!isContextValid(activity)) {
                        return null
                }

                val dialog = WaitDialog(activity, message)
                // Cancelability comes from the default config, or true when it is null.
                // isCanceledOnTouchOutside and loadingTimeout are not read here.
                dialog.setCancelable(mDefaultConfig?.isCancelable ?: true)
                registerDialog(dialog)
                dialog.showDialog()
                return dialog
        }

        /**
          * 显示加载对话框
          * @param activity Activity上下文
          * @return 对话框实例
         */
        fun showLoading(activity: Activity): WaitDialog? {
                // Falls back to the default config's loadingText, or to the literal when the
                // config is null.
                return showLoading(activity, mDefaultConfig?.loadingText ?: "加载中...")
        }

        /**
          * 注销对话框
          * @param dialog 对话框
         */
        fun unregisterDialog(dialog: BaseDialog?) {
                if (dialog != null) {
                        // remove returns false when the dialog is absent, so only a real removal
                        // is logged. The dialog is neither dismissed nor destroyed.
                        if (mDialogs.remove(dialog)) {
                                MyLogUtils.d(TAG, "Dialog unregistered, total: ${mDialogs.size}")
                        }
                }
        }

        companion object {
                private const val TAG = "DialogManager"

                /**
                  * DialogManager单例实例
                 */
                @Volatile
                private var sInstance: DialogManager? = null

                /**
                  * 获取DialogManager单例实例
                  * @return DialogManager实例
                 */
                @JvmStatic
                @Synchronized
                fun getInstance(): DialogManager {
                        // @Synchronized on the companion makes check-then-create a single step
                        // across threads, and @Volatile makes a newly assigned instance visible to
                        // other threads.
                        if (sInstance == null) {
                                sInstance = DialogManager()
                        }
                        return sInstance!!
                }
        }
}
