/*
 * Describes one tab by its title and three Int icon ids (unselected, unselected light, selected).
 */
package com.alronor.emotionvalue.short_play.bean

/**
 * isSelected and category are var, so a tab can be toggled or recategorised in place without
 * copy().
 */
data class ShortPlayTabData(
    val tabTitle: String,
    val tabUnselectedIcon: Int,
    val tabUnselectedIconLight: Int,
    val tabSelectedIcon: Int,
    var isSelected: Boolean = false,
    var category: String = ""
) {
    override fun toString(): String {
        return "ShortPlayTabData(tabTitle=$tabTitle, tabUnselectedIcon=$tabUnselectedIcon, tabUnselectedIconLight=$tabUnselectedIconLight, tabSelectedIcon=$tabSelectedIcon, isSelected=$isSelected, category=$category)"
    }
}
