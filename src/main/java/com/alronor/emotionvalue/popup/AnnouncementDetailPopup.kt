/*
 * Shows a title and text in a bottom sheet whose height is capped at three quarters of the screen;
 * the close icon dismisses it.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R

class AnnouncementDetailPopup(
    context: Context,
    private val title: String,
    private val content: String
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_announcement_detail

    /**
     * On a display 2400px tall, the sheet can grow to 1800px.
     */
    override fun getMaxHeight(): Int {
        // 设置最大高度
        return (context.resources.displayMetrics.heightPixels * 0.75f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvContent = findViewById<TextView>(R.id.tvContent)
        val ivClose = findViewById<ImageView>(R.id.ivClose)

        tvTitle.text = title
        tvContent.text = content

        ivClose.setOnClickListener {
            dismiss()
        }
    }
}
