/*
 * Wishlist row whose itemType separates selectable valid entries from failure headers and failure
 * items.
 */
package com.alronor.emotionvalue.bean

data class WishlistItem(
    val productId: String,
    val name: String,
    val image: String? = "",
    val guigeStr: String? = "",
    val guigeNameStr: String? = "",
    var selected: Boolean = false,
    var itemType: Int = TYPE_VALID,
    var sectionCount: Int = 0
) {
    companion object {
        const val TYPE_VALID = 0
        const val TYPE_FAILURE_HEADER = 1
        const val TYPE_FAILURE_ITEM = 2
    }

    /**
     * Only TYPE_VALID rows can be selected.
     */
    fun isSelectable(): Boolean = itemType == TYPE_VALID

    fun getSpecDescription(): String {
        // Returns empty unless both parts are non-empty; otherwise joins them with one space.
        if (guigeStr.isNullOrEmpty() || guigeNameStr.isNullOrEmpty()) return ""
        return "$guigeStr $guigeNameStr"
    }
}
