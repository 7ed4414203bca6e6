/*
 * Immutable pair of integer counts, free episodes and ad-unlocked episodes, with a readable
 * toString.
 */
package com.alronor.emotionvalue.short_play.bean

data class ShortPlayConfig(val freeEpisodeCount: Int, val unlockedByAdCount: Int) {
    override fun toString(): String {
        return "ShortPlayConfig(freeEpisodeCount=$freeEpisodeCount, unlockedByAdCount=$unlockedByAdCount)"
    }
}
