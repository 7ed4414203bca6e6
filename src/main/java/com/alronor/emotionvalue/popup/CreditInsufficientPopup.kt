/*
 * Centered notice offering three actions: the close icon only dismisses, while reorder and contact
 * service each dismiss and then run their optional callback. Views are looked up with safe calls,
 * so a missing id leaves that action unwired instead of failing.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R

class CreditInsufficientPopup(
    context: Context,
    private val onReorder: (() -> Unit)? = null,
    private val onContactService: (() -> Unit)? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_credit_insufficient

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener { onCloseClick(it) }
        findViewById<TextView>(R.id.btnReorder)?.setOnClickListener { onReorderClick(it) }
        findViewById<TextView>(R.id.btnContactService)?.setOnClickListener { onContactServiceClick(it) }
    }

    fun onCloseClick(view: View?) {
        dismiss()
    }

    /**
     * As in onContactServiceClick, the popup is dismissed before the callback runs.
     */
    fun onReorderClick(view: View?) {
        dismiss()
        onReorder?.invoke()
    }

    fun onContactServiceClick(view: View?) {
        dismiss()
        onContactService?.invoke()
    }
}
