/*
 * Shows a centered dialog with a title, scrollable content and optional show-more, cancel and
 * confirm buttons, each wired to an optional callback from the caller. onCreate binds the layout's
 * views, fills the text and sets button visibility from the constructor flags, then registers a
 * layout listener that caps the scroll area at 400dp. onDismiss unregisters that listener. Close
 * and confirm both dismiss and run their callbacks, while cancel only dismisses.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.utils.DensityUtils

/**
 * The flags and texts are read only in onCreate, so they have to be fixed at construction. A null
 * or empty showMoreButtonText hides the show-more button.
 */
class AgreementPopup(
    context: Context,
    private val title: String,
    private val content: CharSequence,
    private val showConfirmButton: Boolean = true, // 是否显示确认按钮
    private val showCancelButton: Boolean = false, // 是否显示取消按钮
    private val showMoreButtonText: String? = null, // 显示更多按钮文本
    private val confirmText: String? = null,
    private val onConfirm: (() -> Unit)? = null,
    private val onShowMore: (() -> Unit)? = null,
    private val onClose: (() -> Unit)? = null
) : CenterPopupView(context) {

    private lateinit var svContent: ScrollView
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var ivClose: ImageView
    private lateinit var btnShowMore: TextView
    private lateinit var btnCancel: TextView // 取消按钮
    private lateinit var btnConfirm: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_agreement
    }

    override fun onCreate() {
        super.onCreate()

        // 初始化视图
        svContent = findViewById(R.id.svContent)
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tvContent)
        ivClose = findViewById(R.id.ivClose)
        btnShowMore = findViewById(R.id.btnShowMore)
        btnCancel = findViewById(R.id.btnCancel)
        btnConfirm = findViewById(R.id.btnConfirm)

        tvTitle.text = title
        tvContent.text = content

        // 设置“查看更多”按钮
        if (!showMoreButtonText.isNullOrEmpty()) {
            btnShowMore.visibility = VISIBLE
            btnShowMore.text = showMoreButtonText
            btnShowMore.setOnClickListener { onShowMoreClick(it) }
        } else {
            btnShowMore.visibility = GONE
        }

        // 设置取消按钮
        if (showCancelButton) {
            btnCancel.visibility = VISIBLE
            btnCancel.setOnClickListener { onCancelClick(it) }
        } else {
            btnCancel.visibility = GONE
        }

        ivClose.setOnClickListener { onCloseClick(it) }

        // 设置确认按钮
        if (showConfirmButton) {
            btnConfirm.visibility = VISIBLE
            btnConfirm.isEnabled = true
            btnConfirm.alpha = 1f
            btnConfirm.setOnClickListener { onConfirmClick(it) }
            // An empty confirmText falls back to the default label, just as null does.
            btnConfirm.text = if (!confirmText.isNullOrEmpty()) confirmText else "我已阅读并同意"
        } else {
            btnConfirm.visibility = GONE
        }

        // 设置高度限制 (400dp)
        svContent.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    fun onShowMoreClick(view: View?) {
        onShowMore?.invoke()
    }

    fun onCancelClick(view: View?) {
        dismiss()
    }

    fun onCloseClick(view: View?) {
        dismiss()
        // Here the callback runs after dismiss(), whereas confirm runs its callback before
        // dismissing. Cancel runs no callback at all.
        onClose?.invoke()
    }

    fun onConfirmClick(view: View?) {
        onConfirm?.invoke()
        dismiss()
    }

    /**
     * Fires after every layout pass. While the scroll view is shorter than 400dp its height param
     * is left as it is. Once the view reaches 400dp the height is pinned there, so longer content
     * scrolls inside it. As a property initializer it exists from construction, before onCreate
     * registers it.
     */
    private val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Pixel value of 400dp, computed once for each popup instance.
        val dp400 = DensityUtils.dip2px(400f)
        override fun onGlobalLayout() {
            val layoutParams = svContent.layoutParams
            val currentHeight = svContent.height

            if (currentHeight >= dp400) {
                // 已达到 400dp 时固定高度
                layoutParams.height = dp400
            }
            svContent.layoutParams = layoutParams
        }
    }

    /**
     * Removes the listener added in onCreate, so it stops firing for a dismissed view, and does
     * this before the base dismissal runs.
     */
    override fun onDismiss() {
        // 移除监听
        svContent.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        super.onDismiss()
    }
}
