/*
 * Builds and shows a centered alert dialog with an optional title, an optional message and one or
 * two buttons, configured through the nested Builder. Builder setters write straight into one
 * IosStyleDialog's private fields and raise the matching show flags. build() then inflates the
 * layout, creates the platform Dialog and sizes the card. performShow() turns the flags into
 * visibility, text, backgrounds and click handlers just before the window appears. Every button
 * click runs its listener first and then dismisses; destroy() drops the Dialog and all view
 * references, so performShow() has nothing to display until build() runs again.
 */
package com.alronor.emotionvalue.dialog.common

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.utils.MyLogUtils

/**
 * iOS风格的对话框（Builder模式）
 *
 * 提供3种按钮模式：
 * 1. 默认模式（无按钮参数时）：显示单个"确定"按钮
 * 2. 单按钮模式：通过positiveButton或negativeButton显示单个按钮
 * 3. 双按钮模式：同时设置正负按钮显示两个按钮
 */
class IosStyleDialog(context: Context) : BaseDialog(context) {
        /**
         * Created by initDialog(). It is null before build(), after a failed build and after
         * destroy(), and the show, dismiss and destroy paths all skip their work while it is null.
         */
        private var mDialog: Dialog? = null
        /**
         * Captured once at construction and used only to size the card; when it is null, the card
         * keeps the width it was inflated with.
         */
        private var display: Display? = null

        /**
         * Filled by initDialog() and cleared by destroy(). Every setup step uses safe calls, so a
         * missing view is silently skipped.
         */
        private var lLayout_bg: LinearLayout? = null
        private var txt_title: TextView? = null
        private var txt_msg: TextView? = null
        private var btn_neg: Button? = null
        private var img_line: ImageView? = null
        private var btn_pos: Button? = null

        /**
         * Raised by the Builder setters and read only when performShow() lays out the content.
         * Title and message flags follow whether the text is non-empty, but the button flags turn
         * true as soon as a button is configured, even with empty text.
         */
        private var showTitle = false
        private var showMsg = false
        private var showPosBtn = false
        private var showNegBtn = false
        private var cancelable = true

        private var title: String? = null
        private var message: String? = null
        private var positiveText = "确定"
        private var negativeText = "取消"

        /**
         * The dual-button handlers read these at click time, while the single-button handler
         * captures the value at setup; destroy() nulls both.
         */
        private var positiveListener: View.OnClickListener? = null
        private var negativeListener: View.OnClickListener? = null

        /**
         * Runs after the BaseDialog constructor, because Kotlin initializes the superclass first.
         * Only the Display is looked up here; the views are inflated later in build().
         */
        init {
                initDisplay()
        }

        /**
         * 构建对话框内容布局
         */
        private fun initDialog() {
                val context = mContext ?: return
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_ios_style, null)

                lLayout_bg = view.findViewById(R.id.lLayout_bg)
                txt_title = view.findViewById(R.id.txt_title)
                txt_msg = view.findViewById(R.id.txt_msg)
                btn_neg = view.findViewById(R.id.btn_neg)
                btn_pos = view.findViewById(R.id.btn_pos)
                img_line = view.findViewById(R.id.img_line)

                // Repeated build() calls replace the Dialog, so a showing one is dismissed and
                // mIsShowing cleared first; otherwise the old window would stay on screen with
                // nothing referencing it.
                if (mDialog?.isShowing == true) {
                        performDismiss()
                        mIsShowing = false
                }
                mDialog =
                        Dialog(context, R.style.ActionSheetDialogStyle).apply {
                                setContentView(view)
                        }

                // 设置窗口动画
                mDialog?.window?.setWindowAnimations(R.style.NoAnimationDialog)

                // 设置宽度为屏幕宽度的85%
                val currentDisplay = display
                // Example: a display 1080 px wide gives a card (1080 * 0.85).toInt() = 918 px
                // wide, with the height wrapping the content.
                if (currentDisplay != null) {
                        lLayout_bg?.layoutParams =
                                android.widget.FrameLayout.LayoutParams(
                                        (currentDisplay.width * 0.85).toInt(),
                                        android.widget.FrameLayout.LayoutParams.WRAP_CONTENT
                                )
                }

                // 设置取消监听
                mDialog?.setOnCancelListener(mOnCancelListener)
        }

        /**
         * 初始化Display对象
         */
        private fun initDisplay() {
                // When mContext is null, or the lookup yields something other than a
                // WindowManager, display stays null and initDialog() skips the width change.
                val wm =
                        mContext?.getSystemService(Context.WINDOW_SERVICE) as?
                                android.view.WindowManager
                display = wm?.defaultDisplay
        }

        /**
         * 根据按钮配置设置按钮显示状态
         *
         * 3种模式：
         * 1. 默认模式：两个按钮都未设置 -> 显示单个"确定"按钮
         * 2. 单按钮模式：只设置一个按钮
         * 3. 双按钮模式：同时设置两个按钮
         */
        private fun setupButtons() {
                // Branch order matters: the both-unset and both-set cases come first, so the last
                // two branches run only when exactly one flag is true. Example: only
                // negativeButton() was called, so the negative button is shown alone with the
                // single-button background.
                when {
                        // 默认模式：两个按钮都未设置，显示单个"确定"按钮
                        !showPosBtn && !showNegBtn -> {
                                setupDefaultButton()
                        }

                        // 双按钮模式：同时设置了正负按钮
                        showPosBtn && showNegBtn -> {
                                setupDualButtons()
                        }

                        // 单按钮模式：只设置了一个按钮
                        showPosBtn -> {
                                setupSingleButton(
                                        btn_pos,
                                        positiveText,
                                        positiveListener,
                                        R.drawable.alertdialog_single_selector
                                )
                        }
                        showNegBtn -> {
                                setupSingleButton(
                                        btn_neg,
                                        negativeText,
                                        negativeListener,
                                        R.drawable.alertdialog_single_selector
                                )
                        }
                }
        }

        /** 默认模式：显示单个"确定"按钮 */
        private fun setupDefaultButton() {
                // Uses a fixed label instead of positiveText and only dismisses, because this mode
                // is reached only when no button or listener was configured.
                btn_pos?.text = "确定"
                btn_pos?.visibility = View.VISIBLE
                btn_pos?.setBackgroundResource(R.drawable.alertdialog_single_selector)
                btn_pos?.setOnClickListener { dismiss() }
        }

        /** 双按钮模式：同时设置了正负按钮 */
        private fun setupDualButtons() {
                btn_pos?.visibility = View.VISIBLE
                btn_pos?.text = positiveText
                btn_pos?.setBackgroundResource(R.drawable.alertdialog_right_selector)
                // Each handler fetches the listener from the dialog when clicked, so a listener
                // nulled by destroy() is skipped and the dialog just dismisses.
                btn_pos?.setOnClickListener { onPositiveButtonClick(this, it) }

                btn_neg?.visibility = View.VISIBLE
                btn_neg?.text = negativeText
                btn_neg?.setBackgroundResource(R.drawable.alertdialog_left_selector)
                btn_neg?.setOnClickListener { onNegativeButtonClick(this, it) }

                img_line?.visibility = View.VISIBLE
        }

        /**
         * Called from performShow() before each display, so the content reflects the field values
         * at that moment rather than at build time.
         */
        private fun setupLayout() {
                setupTitle()
                setupMessage()
                setupButtons()
        }

        private fun setupTitle() {
                // Example: with no title and no message, both flags are false and a fixed default
                // title appears. With only a message, the title is hidden. A non-empty title is
                // shown as given.
                when {
                        showTitle && !title.isNullOrEmpty() -> {
                                txt_title?.text = title
                                txt_title?.visibility = View.VISIBLE
                        }
                        // 默认标题
                        !showTitle && !showMsg -> {
                                txt_title?.text = "提示"
                                txt_title?.visibility = View.VISIBLE
                        }
                        else -> {
                                txt_title?.visibility = View.GONE
                        }
                }
        }

        private fun setupMessage() {
                if (showMsg && !message.isNullOrEmpty()) {
                        txt_msg?.text = message
                        txt_msg?.visibility = View.VISIBLE
                } else {
                        txt_msg?.visibility = View.GONE
                }
        }

        /**
         * 设置单个按钮的显示和点击事件
         * @param button 按钮控件
         * @param text 按钮文字
         * @param listener 点击监听器
         * @param backgroundRes 背景资源ID
         */
        private fun setupSingleButton(
                button: Button?,
                text: String,
                listener: View.OnClickListener?,
                backgroundRes: Int
        ) {
                // The handler captures the listener argument, not the field, so it keeps calling
                // the listener that was held at setup time.
                button?.apply {
                        this.text = text
                        visibility = View.VISIBLE
                        setBackgroundResource(backgroundRes)
                        setOnClickListener { onSingleButtonClick(listener, this@IosStyleDialog, it) }
                }
        }

        /**
         * 初始化对话框，上下文无效或初始化失败时仅记录日志
         *
         * @return IosStyleDialog 当前弹窗实例
         */
        fun build(): IosStyleDialog {
                // With an invalid context, mDialog is left unset and performShow() returns early.
                // The instance is still returned so calls can be chained.
                if (!isContextValid()) {
                        MyLogUtils.e(TAG, "Cannot build dialog: context is invalid")
                        return this
                }
                // Failures are logged instead of thrown; mDialog is then null or still holds the
                // previous Dialog.
                try {
                        initDialog()
                } catch (e: Exception) {
                        MyLogUtils.e(TAG, "Failed to build dialog", e)
                }
                return this
        }

        /**
         * Content and the cancelable flag are reapplied on every appearance, but not while the
         * Dialog is already showing.
         */
        override fun performShow() {
                val dialog = mDialog ?: return

                if (!dialog.isShowing) {
                        try {
                                // 设置UI布局和内容数据
                                setupLayout()
                                dialog.setCancelable(cancelable)

                                dialog.show()
                                MyLogUtils.d(TAG, "${TAG} shown")
                        } catch (e: Exception) {
                                MyLogUtils.e(TAG, "Failed to show dialog", e)
                                // mIsShowing is reset on failure together with the logged error.
                                mIsShowing = false
                        }
                }
        }

        override fun performDismiss() {
                val dialog = mDialog ?: return

                if (dialog.isShowing) {
                        try {
                                dialog.dismiss()
                                MyLogUtils.d(TAG, "${TAG} dismissed")
                        } catch (e: Exception) {
                                MyLogUtils.e(TAG, "Failed to dismiss dialog", e)
                        }
                }
        }

        /**
         * Dismisses the window first, then drops the Dialog, views and listeners, and calls
         * super.destroy() last.
         */
        override fun destroy() {
                // 取消对话框
                mDialog?.let { dialog ->
                        if (dialog.isShowing) {
                                try {
                                        dialog.dismiss()
                                } catch (e: Exception) {
                                        MyLogUtils.e(
                                                TAG,
                                                "Error dismissing dialog during destroy",
                                                e
                                        )
                                }
                        }
                }

                // 清理引用
                mDialog = null
                lLayout_bg = null
                txt_title = null
                txt_msg = null
                btn_neg = null
                btn_pos = null
                img_line = null
                positiveListener = null
                negativeListener = null
                super.destroy()
        }

        override fun dismiss() {
                safeDismiss()
        }

        /**
         * Routes through showDialog() to BaseDialog's safeShow(); before build() has run,
         * performShow() has no Dialog to display.
         */
        fun show() {
                showDialog()
        }

        override fun showDialog() {
                safeShow()
        }

        companion object {

                private const val TAG = "IosStyleDialog"

                @JvmStatic fun builder(context: Context) = Builder(context)

                /**
                 * 单按钮点击处理逻辑
                 *
                 * @param listener 点击监听器
                 * @param dialog 弹窗实例
                 * @param view 当前点击的按钮视图
                 */
                private fun onSingleButtonClick(
                        listener: View.OnClickListener?,
                        dialog: IosStyleDialog,
                        view: View
                ) {
                        // The listener runs before dismissal, so it runs while the Dialog is still
                        // showing. A null listener only dismisses.
                        listener?.onClick(view)
                        dialog.dismiss()
                }

                /**
                 * 负按钮点击处理逻辑
                 *
                 * @param dialog 弹窗实例
                 * @param view 当前点击的按钮视图
                 */
                private fun onNegativeButtonClick(dialog: IosStyleDialog, view: View) {
                        dialog.negativeListener?.onClick(view)
                        dialog.dismiss()
                }

                /**
                 * 正按钮点击处理逻辑
                 *
                 * @param dialog 弹窗实例
                 * @param view 当前点击的按钮视图
                 */
                private fun onPositiveButtonClick(dialog: IosStyleDialog, view: View) {
                        // Reached only in dual-button mode; a lone positive button uses
                        // onSingleButtonClick instead.
                        dialog.positiveListener?.onClick(view)
                        dialog.dismiss()
                }
        }

        /**
         * iOS风格弹窗构建器
         *
         * 使用建造者模式构建 [IosStyleDialog] 实例，支持链式调用配置弹窗属性
         * 提供设置标题、内容、按钮、取消行为等方法。
         *
         * @property dialog 内部持有的 [IosStyleDialog] 实例
         */
        class Builder(context: Context) {
                /**
                 * As a nested class, Builder may set the outer class's private fields directly,
                 * and every setter returns the same Builder. Builder.show() calls build() itself,
                 * so calling build() and then show() runs initDialog() twice, and the second
                 * Dialog replaces the first.
                 */
                private val dialog = IosStyleDialog(context)

                /**
                 * 设置弹窗标题
                 *
                 * @param title 标题文本内容
                 * @return Builder 返回当前Builder实例，支持链式调用
                 */
                fun title(title: String?) = apply {
                        dialog.title = title
                        // The flag mirrors non-emptiness, so title("") or title(null) hides the
                        // title even after an earlier non-empty call.
                        dialog.showTitle = !title.isNullOrEmpty()
                }

                /**
                 * 设置弹窗消息内容
                 *
                 * @param message 显示的消息正文
                 * @return Builder 返回当前Builder实例，支持链式调用
                 */
                fun message(message: String?) = apply {
                        dialog.message = message
                        dialog.showMsg = !message.isNullOrEmpty()
                }

                /**
                 * 记录弹窗是否可取消的标志
                 *
                 * @param cancelable 为true表示允许取消，false则不允许
                 * @return Builder 返回当前Builder实例，支持链式调用
                 */
                fun cancelable(cancelable: Boolean) = apply { dialog.cancelable = cancelable }

                /**
                 * 设置弹窗取消监听器
                 *
                 * @param listener 弹窗取消时触发的监听器
                 * @return Builder 返回当前Builder实例，支持链式调用
                 */
                fun onCancelListener(listener: DialogInterface.OnCancelListener?) = apply {
                        // Delegates to BaseDialog; initDialog() passes mOnCancelListener to the
                        // Dialog when build() runs.
                        dialog.setOnCancelListener(listener)
                }

                /**
                 * 设置正按钮文本和点击监听器
                 *
                 * @param text 正按钮显示文本
                 * @param listener 正按钮点击回调监听器
                 * @return Builder 返回当前Builder实例，支持链式调用
                 */
                fun positiveButton(text: String, listener: View.OnClickListener?) = apply {
                        dialog.positiveText = text
                        dialog.positiveListener = listener
                        // This flag selects single or dual mode in setupButtons(); calling the
                        // method again only replaces the text and listener.
                        dialog.showPosBtn = true
                }

                /**
                 * 设置负按钮文本和点击监听器
                 *
                 * @param text 负按钮显示文本
                 * @param listener 负按钮点击回调监听器
                 * @return Builder 返回当前Builder实例，支持链式调用
                 */
                fun negativeButton(text: String, listener: View.OnClickListener?) = apply {
                        dialog.negativeText = text
                        dialog.negativeListener = listener
                        dialog.showNegBtn = true
                }

                /**
                 * 构建配置完成的[IosStyleDialog]实例，不自动显示
                 *
                 * @return IosStyleDialog 配置完成的弹窗实例
                 */
                fun build() = dialog.build()

                /** 构建并显示[IosStyleDialog]弹窗 */
                fun show() = build().show()
        }
}
