/*
 * Shows a centered popup built from popup_home_message that loads imageUrl into its image view and
 * shows or hides the view button according to showViewButton. The image and the view button lead
 * to the same outcome: both dismiss the popup and then run onViewClick. The close icon dismisses
 * the popup and then runs onCloseClick.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.engine.ImageLoaderUtil

/**
 * Center popup showing a message image, an optional view button and a close button.
 * Clicking the image or the view button triggers [onViewClick]; the close button triggers [onCloseClick].
 */
class HomeMessagePopup(
    context: Context,
    val imageUrl: String,
    private val showViewButton: Boolean,
    private val onViewClick: () -> Unit,
    private val onCloseClick: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_home_message

    override fun onCreate() {
        super.onCreate()

        val ivMessageImage = findViewById<ImageView>(R.id.ivMessageImage)
        val tvViewButton = findViewById<TextView>(R.id.tvViewButton)
        val ivClose = findViewById<ImageView>(R.id.ivClose)

        ImageLoaderUtil.getInstance().loadImage(ivMessageImage, imageUrl)

        // GONE rather than INVISIBLE, so a hidden view button takes up no layout space.
        tvViewButton.visibility = if (showViewButton) View.VISIBLE else View.GONE

        ivMessageImage.setOnClickListener { onMessageImageClick(it) }
        tvViewButton.setOnClickListener { onViewButtonClick(it) }
        ivClose.setOnClickListener { onCloseButtonClick(it) }
    }

    fun onMessageImageClick(view: View?) {
        // Dismiss is requested before the callback runs, so the callback runs while the popup is
        // already closing; the other two handlers follow the same order.
        dismiss()
        onViewClick()
    }

    fun onViewButtonClick(view: View?) {
        dismiss()
        onViewClick()
    }

    fun onCloseButtonClick(view: View?) {
        dismiss()
        onCloseClick()
    }
}
