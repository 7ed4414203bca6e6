package com.alronor.emotionvalue.short_play.utils

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

/**
 * The listener DJXHolder gives the drama detail config; it carries the caller's listener, which
 * may be null.
 */
class DefaultDramaListener(private val listener: IDJXDramaListener? = null) : IDJXDramaListener()
