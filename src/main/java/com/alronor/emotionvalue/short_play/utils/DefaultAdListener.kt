package com.alronor.emotionvalue.short_play.utils

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

/**
 * The ad listener DJXHolder gives the draw feed; it carries the caller's listener, which may be
 * null.
 */
class DefaultAdListener(private val listener: IDJXAdListener? = null) : IDJXAdListener()
