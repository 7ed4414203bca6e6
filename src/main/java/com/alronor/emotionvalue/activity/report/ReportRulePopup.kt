/*
 * Centered rule popup for the report screen, sized to a share of the screen width with rounded
 * corners. It closes through its close button, and tapping outside does not close it, because
 * ReportActivity turns that off.
 */
package com.alronor.emotionvalue.activity.report

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R

/**
 * 有奖举报规则弹窗
 */
class ReportRulePopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_report_rule

    /**
     * Caps the width at 85% of the screen, so a 1080 px wide screen gives 918 px.
     */
    override fun getMaxWidth(): Int {
        val screenWidth = context.resources.displayMetrics.widthPixels
        return (screenWidth * 0.85f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val rootLayout = findViewById<View>(R.id.rootLayout)
        rootLayout?.let {
            it.clipToOutline = true
            it.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // 12 dp in pixels, so a density of 3 gives a 36 px corner radius, applied to
                    // the layout's current size.
                    val radius = 12 * it.context.resources.displayMetrics.density
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
        }
        findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }
}
