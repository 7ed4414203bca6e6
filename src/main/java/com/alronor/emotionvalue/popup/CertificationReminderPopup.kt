/*
 * Shows a centred popup with an animated GIF, a claim button and a close button. It dismisses
 * itself when a 10-second countdown ends. The countdown object is built in onCreate but only
 * started in onShow on the lifecycleScope. Each tick updates the label, and the finish callback
 * dismisses the popup. onDismiss pauses and destroys the countdown, so claim, close and timeout
 * all end in the same cleanup.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.utils.PausableCountDown

class CertificationReminderPopup
constructor(context: Context, var onImageClickListener: (() -> Unit)? = null) :
        CenterPopupView(context) {

    private var ivTieImage: ImageView? = null
    private var tvCountdown: TextView? = null
    private var tvClaim: TextView? = null

    override fun getImplLayoutId(): Int = R.layout.popup_certification_reminder

    // Returns 0 instead of the base class's popup width.
    override fun getPopupWidth(): Int = 0

    override fun onCreate() {
        super.onCreate()

        ivTieImage = findViewById(R.id.ivTieImage)
        tvCountdown = findViewById(R.id.tvCountdown)
        tvClaim = findViewById(R.id.tvClaim)

        tvClaim?.setOnClickListener {
            dismiss()
            // The claim callback runs after dismiss, which also tears down the countdown.
            onImageClickListener?.invoke()
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }

        Glide.with(this)
                .asGif()
                .load(R.mipmap.img_new_user_coupon_pack)
                .into(
                        object : ImageViewTarget<GifDrawable>(ivTieImage) {
                            // A null resource is ignored. A loaded GIF is started explicitly
                            // before it is shown, so the animation plays instead of sitting on its
                            // first frame.
                            override fun setResource(resource: GifDrawable?) {
                                if (resource != null) {
                                    resource.start()
                                    view.setImageDrawable(resource)
                                }
                            }
                        }
                )

        // This is created here rather than at declaration, and start is deferred to onShow, so the
        // countdown only runs once the popup is visible.
        countdown = PausableCountDown(10, ::onCountdownTick, ::onCountdownFinish)
    }

    private var countdown: PausableCountDown? = null

    private fun onCountdownTick(second: Int) {
        // The second count from the countdown is shown with the 秒 suffix, so 7 appears as "7秒".
        tvCountdown?.text = "${second}秒"
    }

    private fun onCountdownFinish() {
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Pause is called before destroy, so a running countdown is stopped before it is released.
        countdown?.pause()
        countdown?.destroy()
    }

    override fun onShow() {
        super.onShow()
        countdown?.start(lifecycleScope)
    }
}
