/*
 * Shows the points rules layout as a bottom sheet that its close icon dismisses; the view binding
 * attaches to the inflated content in onCreate.
 */
package com.alronor.emotionvalue.popup

import android.content.Context

import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.databinding.PopupPointsRulesBinding

class PointsRulesPopup(context: Context) : BottomPopupView(context) {

    private lateinit var binding: PopupPointsRulesBinding

    override fun getImplLayoutId(): Int = R.layout.popup_points_rules

    /**
     * Caps the height at 75% of the screen, so a 2400 px display gives 1800 px.
     */
    override fun getMaxHeight(): Int {
        return (context.resources.displayMetrics.heightPixels * 0.75).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupPointsRulesBinding.bind(popupImplView)
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
