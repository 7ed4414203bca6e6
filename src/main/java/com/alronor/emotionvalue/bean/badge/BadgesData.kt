/*
 * Pairs userBadges with pointsQuotaCount, defaulting to an empty list and 0.
 */
package com.alronor.emotionvalue.bean.badge

data class BadgesData(
    val userBadges: List<BadgeItem> = emptyList(),
    val pointsQuotaCount: Int = 0
)
