/*
 * When the GIF cover animation ends, flags the GIF as played on the activity and asks the activity
 * whether to reveal the 3D model.
 */
package com.alronor.emotionvalue.activity

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class GifCoverAnimationCallback(
    private val activity: ProductDetailActivity,
    private val gifUrl: String
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        // Ends from a GIF that is no longer current are ignored.
        if (activity.current3dGifUrl != gifUrl) {
            return
        }
        activity.gifPlayedOnce = true
        activity.maybeReveal3dModel()
    }
}
