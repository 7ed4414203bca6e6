package com.alronor.emotionvalue.short_play.utils

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener

/**
 * Unlocks [unlockedByAdEpisodes] episodes for each watched ad, after the free episodes of the
 * detail config. [listener] is told of each unlock when given.
 */
class DefaultDramaUnlockListener(
    val unlockedByAdEpisodes: Int,
    private val listener: IDJXDramaUnlockListener? = null
) : IDJXDramaUnlockListener
