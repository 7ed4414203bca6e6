/*
 * Shows a bottom sheet that asks the user to confirm closing a buyout send, displaying an amount
 * formatted by PriceUtils. The root layout's height is set from the screen width when the popup is
 * created. One View.OnClickListener implementation handles all three buttons by view id. Close and
 * cancel both dismiss and then run onCancel, while the confirm button dismisses and then runs
 * onConfirm.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.utils.PriceUtils

class CloseBuyoutSendPopup
constructor(
        context: Context,
        val amount: String,
        var onCancel: (() -> Unit)? = null,
        var onConfirm: (() -> Unit)? = null
) : BottomPopupView(context), View.OnClickListener {

    private lateinit var rlParent: RelativeLayout
    private lateinit var tvAmount: TextView
    private lateinit var ivClose: ImageView
    private lateinit var tvClose: TextView
    private lateinit var tvCloseBuyoutSend: TextView
    // This is read once at construction from the display metrics, so later width changes are not
    // reflected in the height.
    val widthPixels = context.resources.displayMetrics.widthPixels

    override fun getImplLayoutId() = R.layout.popup_close_buyout_send

    override fun onCreate() {
        super.onCreate()
        rlParent = findViewById(R.id.rlParent)
        tvAmount = findViewById(R.id.tvAmount)
        ivClose = findViewById(R.id.ivClose)
        tvClose = findViewById(R.id.tvClose)
        tvCloseBuyoutSend = findViewById(R.id.tvCloseBuyoutSend)

        // Height follows the screen width
        val layoutParams = rlParent.layoutParams
        // The height is the screen width times 1.1253333, truncated. For example, a width of 1080
        // gives 1215.36, which becomes 1215.
        layoutParams.height = (widthPixels * 1.1253333f).toInt()
        rlParent.layoutParams = layoutParams

        tvAmount.text = PriceUtils.format(amount)

        initEvents()
    }

    private fun initEvents() {
        ivClose.setOnClickListener(this)
        tvClose.setOnClickListener(this)
        tvCloseBuyoutSend.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The icon and the text close button share one branch, so both count as a cancel
            // rather than a plain dismiss.
            R.id.ivClose, R.id.tvClose -> {
                dismiss()
                onCancel?.invoke()
            }
            R.id.tvCloseBuyoutSend -> {
                dismiss()
                onConfirm?.invoke()
            }
        }
    }
}
