/*
 * Bottom sheet offering three period buttons and a close icon, with the popup itself as their
 * click listener, registered in onCreate. Picking a button dismisses the popup and then passes the
 * button's tag, parsed as an Int, together with its label text to the optional onClick.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.databinding.PopupSwitchListInfoDaysBinding

class SwitchListInfoDaysPopup(context: Context, var onClick: ((Int, String) -> Unit)? = null) :
    BottomPopupView(context), View.OnClickListener {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_switch_list_info_days
    }

    private lateinit var binding: PopupSwitchListInfoDaysBinding
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivClose -> {
                dismiss()
            }


            // Each of these buttons must carry a tag whose text is an integer for
            // toString().toInt() to succeed. The view is cast to TextView to read its label.
            R.id.tv7days, R.id.tv30days, R.id.tv365days -> {

                // The popup is dismissed before the callback runs, so a null onClick still closes
                // it.
                dismiss()
                // 天数取自按钮的 tag
                onClick?.invoke(view.tag.toString().toInt(), (view as TextView).text.toString())
            }

        }

    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupSwitchListInfoDaysBinding.bind(popupImplView)
        binding.tv7days.setOnClickListener(this)
        binding.tv30days.setOnClickListener(this)
        binding.tv365days.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }
}
