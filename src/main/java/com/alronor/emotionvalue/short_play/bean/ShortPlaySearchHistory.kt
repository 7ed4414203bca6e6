/*
 * Holds one search history entry as an id string and record text.
 */
package com.alronor.emotionvalue.short_play.bean

data class ShortPlaySearchHistory(val id: String, val searchRecord: String) {
    override fun toString(): String {
        return "ShortPlaySearchHistory(id=$id, searchRecord=$searchRecord)"
    }
}
