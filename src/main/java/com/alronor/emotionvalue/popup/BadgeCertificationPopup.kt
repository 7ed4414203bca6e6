/*
 * Shows a centred reminder stating how many badges still await certification, with close, cancel
 * and certify actions. Close and cancel only dismiss, while certify dismisses and then runs the
 * optional callback. After onCreate finds the views and wires the clicks, a global-layout listener
 * keeps the content block's height tied to its width. onDismiss removes that listener again.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R

/**
 * 待认证徽章提醒弹窗
 */
class BadgeCertificationPopup(
        context: Context,
        val count: Int,
        val onCertificationListener: (() -> Unit)? = null
) : CenterPopupView(context) {

    private lateinit var llContent: LinearLayout
    private lateinit var tvContent: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvCertification: TextView

    // Content height as a fraction of its width
    val scale = 0.8681672f

    override fun getImplLayoutId(): Int = R.layout.popup_badge_certification

    override fun onCreate() {
        super.onCreate()
        // These lateinit views are assigned here, so the listener and the click handlers only work
        // after onCreate has run.
        llContent = findViewById(R.id.llContent)
        tvContent = findViewById(R.id.tvContent)
        tvCancel = findViewById(R.id.tvCancel)
        tvCertification = findViewById(R.id.tvCertification)

        tvContent.text = "您还有${count}枚徽章需要认证领取"

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClick(it) }

        tvCancel.setOnClickListener { onCancelClick(it) }

        tvCertification.setOnClickListener { onCertificationClick(it) }

        // The listener fires on every layout pass of the view tree, so it re-applies the ratio
        // whenever the width changes.
        llContent.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    fun onCloseClick(view: View?) {
        dismiss()
    }

    fun onCancelClick(view: View?) {
        dismiss()
    }

    fun onCertificationClick(view: View?) {
        dismiss()
        // The listener runs after dismiss has been requested, so it should not rely on the popup
        // still being on screen.
        onCertificationListener?.invoke()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Removing the listener stops layout passes from reaching this popup's views once it is
        // dismissed.
        llContent.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    private val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The height is only rewritten when it differs from the target. Setting layoutParams
            // triggers another layout pass, and this check stops that pass from looping. For
            // example, a width of 1000 gives a target of 868.1672, truncated to 868.
            if (llContent.height != (llContent.width * scale).toInt()) {
                val layoutParams = llContent.layoutParams
                layoutParams.height = (llContent.width * scale).toInt()
                llContent.layoutParams = layoutParams
            }
        }
    }

}
