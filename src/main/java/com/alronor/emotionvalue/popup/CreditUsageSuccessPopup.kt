/*
 * Shows a centered confirmation popup with an amount text and an optional round shop logo.
 * Constructor values are applied to the inflated layout in onCreate. The close icon and the
 * confirm button both dismiss the popup and then run onConfirm, so the caller gets one callback
 * whichever is tapped.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.engine.ImageLoaderUtil

class CreditUsageSuccessPopup(
    context: Context,
    amountText: String,
    private val shopLogoUrl: String?,
    private val onConfirm: () -> Unit
) : CenterPopupView(context) {

    private val usageAmountText: String = amountText

    override fun getImplLayoutId(): Int = R.layout.dialog_credit_usage_success

    override fun onCreate() {
        super.onCreate()

        val ivLogo = findViewById<ImageView>(R.id.ivShopLogo)
        // A null or blank URL hides the logo with GONE so it takes no layout space; otherwise the
        // logo is shown and loaded as a circle.
        if (!shopLogoUrl.isNullOrBlank()) {
            ivLogo?.visibility = View.VISIBLE
            ivLogo?.let {
                ImageLoaderUtil.getInstance().loadCircleImage(it, shopLogoUrl)
            }
        } else {
            ivLogo?.visibility = View.GONE
        }

        findViewById<TextView>(R.id.tvAmount)?.text = usageAmountText

        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            dismiss()
            onConfirm.invoke()
        }
        findViewById<TextView>(R.id.btnKnow)?.setOnClickListener {
            dismiss()
            onConfirm.invoke()
        }
    }

    fun updateConfirmText(text: String) {
        findViewById<TextView>(R.id.btnKnow)?.text = text
    }
}
