package com.alronor.emotionvalue.short_play.utils

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener

/**
 * The listener DJXHolder gives the draw feed; it carries the caller's listener, which may be null.
 */
class DefaultDrawListener(private val listener: IDJXDrawListener? = null) : IDJXDrawListener()
