/*
 * Wraps an optional home listener: each item click runs the base handler, is logged with the drama
 * and its extra map, then goes to the wrapped listener if one exists.
 */
package com.alronor.emotionvalue.short_play.utils

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.alronor.emotionvalue.utils.MyLogUtils

class DefaultDramaHomeListener(private val listener: IDJXDramaHomeListener? = null) : IDJXDramaHomeListener() {
    val TAG = this::class.java.simpleName
    override fun onItemClick(drama: DJXDrama?, extra: MutableMap<String, Any>?) {
        super.onItemClick(drama, extra)
        MyLogUtils.d(TAG, "onItemClick: $drama, $extra")
        listener?.onItemClick(drama, extra)
    }

}
