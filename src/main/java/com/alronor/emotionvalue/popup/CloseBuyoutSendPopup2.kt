/*
 * Shows a bottom-sheet prompt with a formatted amount and routes its buttons to the caller's
 * callbacks. onCreate binds the views, sizes the root layout from the screen width, fills in the
 * amount and then wires the clicks. The close icon and close text both lead to onCancel, and the
 * confirm text leads to onConfirm.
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

class CloseBuyoutSendPopup2(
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

    /**
     * Read once at construction, so the height set in onCreate follows the screen width at that
     * moment.
     */
    val widthPixels: Int = context.resources.displayMetrics.widthPixels

    override fun getImplLayoutId(): Int {
        return R.layout.popup_close_buyout_send2
    }

    override fun onCreate() {
        super.onCreate()
        rlParent = findViewById(R.id.rlParent)
        tvAmount = findViewById(R.id.tvAmount)
        ivClose = findViewById(R.id.ivClose)
        tvClose = findViewById(R.id.tvClose)
        tvCloseBuyoutSend = findViewById(R.id.tvCloseBuyoutSend)

        val rlParentLayoutParams = rlParent.layoutParams
        // Height scales with width: a 1080-pixel-wide screen gives 1080 × 1.0186666 ≈ 1100.16,
        // truncated by toInt to 1100.
        rlParentLayoutParams.height = (widthPixels * 1.0186666f).toInt()
        rlParent.layoutParams = rlParentLayoutParams

        tvAmount.text = PriceUtils.format(amount)

        initEvents()
    }

    private fun initEvents() {
        ivClose.setOnClickListener(this)
        tvClose.setOnClickListener(this)
        tvCloseBuyoutSend.setOnClickListener(this)
    }

    /**
     * Both branches dismiss before invoking the callback; a null callback just closes the popup,
     * and clicks from other view ids are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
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
