/*
 * Shows a centered popup from dialog_ocr_fail with a close icon that only dismisses and a
 * re-upload button that dismisses and then runs onReupload.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R

class OcrFailPopup(
    context: Context,
    private val onReupload: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ocr_fail
    }

    override fun onCreate() {
        // Both lookups below use ?., so if the layout lacks an id, that button gets no listener
        // instead of throwing.
        super.onCreate()

        // 关闭按钮
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener { onCloseIconClick(it) }

        // 重新上传按钮
        findViewById<TextView>(R.id.btnReupload)?.setOnClickListener { onReuploadButtonClick(it) }
    }

    fun onCloseIconClick(view: View?) {
        dismiss()
    }

    fun onReuploadButtonClick(view: View?) {
        dismiss()
        onReupload()
    }
}
