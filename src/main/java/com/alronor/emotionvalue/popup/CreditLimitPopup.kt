/*
 * Centered popup with a close icon and a tappable image. The image tap dismisses and then calls
 * onImageClickListener, which callers set after construction.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.widget.ImageView

import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R

class CreditLimitPopup(context: Context) : CenterPopupView(context) {

    var onImageClickListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.popup_credit_limit

    override fun onCreate() {
        super.onCreate()
        // 点击关闭按钮
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // 点击图片
        findViewById<ImageView>(R.id.ivTieImage).setOnClickListener {
            dismiss()
            onImageClickListener?.invoke()
        }
    }

    override fun getPopupWidth(): Int {
        return 0
    }
}
