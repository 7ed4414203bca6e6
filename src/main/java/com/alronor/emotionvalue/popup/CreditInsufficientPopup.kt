package com.alronor.emotionvalue.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R

/**
 * Both buttons dismiss before running their optional callback. The close icon only dismisses.
 * Missing views are skipped through ?.
 */
class CreditInsufficientPopup(
    context: Context,
    private val onReorder: (() -> Unit)? = null,
    private val onContactService: (() -> Unit)? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_credit_insufficient

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btnReorder)?.setOnClickListener {
            dismiss()
            onReorder?.invoke()
        }
        findViewById<TextView>(R.id.btnContactService)?.setOnClickListener {
            dismiss()
            onContactService?.invoke()
        }
    }
}
