/*
 * Renders a caller-supplied HTML agreement into a text view inside a bottom sheet, bound in
 * onCreate.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.text.Html
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R

class PurchaseAgreementPopup(context: Context, private val htmlContent: String) : BottomPopupView(context) {

    private lateinit var tvContent: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_purchase_agreement
    }

    /**
     * Limits the sheet to 80% of the display height, so a 2000 px display gives 1600 px.
     */
    override fun getMaxHeight(): Int {
        return (context.resources.displayMetrics.heightPixels * 0.8).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        tvContent = findViewById(R.id.tvContent)
        
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks, and this
        // overload needs API 24.
        tvContent.text = Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_COMPACT)
    }
}
