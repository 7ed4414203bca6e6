/*
 * Centered confirmation popup that shows one product image and reports only a positive answer.
 * onCreate binds the views, loads imgUrl into the content image and attaches the click listener.
 * The close icon and cancel text just dismiss, while the confirm text dismisses and then calls
 * confirm.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.engine.ImageLoaderUtil

class ConfirmReceiptOfGoodsPopup(
    context: Context,
    val imgUrl: String? = null,
    val confirm: (() -> Unit)? = null
) : CenterPopupView(context), View.OnClickListener {

    private lateinit var ivClose: ImageView
    private lateinit var ivContent: ImageView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_confirm_receipt_of_goods
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.ivClose)
        ivContent = findViewById(R.id.ivContent)
        tvCancel = findViewById(R.id.tvCancel)
        tvConfirm = findViewById(R.id.tvConfirm)

        // imgUrl may be null here; product_default_img is passed for both drawable arguments of
        // loadImage.
        ImageLoaderUtil.getInstance().loadImage(ivContent, imgUrl, R.drawable.product_default_img, R.drawable.product_default_img)

        ivClose.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Cancelling invokes no callback, so the caller gets no signal when the user backs
            // out.
            R.id.ivClose, R.id.tvCancel -> {
                dismiss()
            }
            R.id.tvConfirm -> {
                dismiss()
                confirm?.invoke()
            }
        }
    }
}
