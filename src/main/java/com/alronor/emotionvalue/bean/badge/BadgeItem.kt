/*
 * Holds one badge as Gson maps it from JSON; every field is nullable except unlockStatus, and the
 * rule names can be rendered as one display string.
 */
package com.alronor.emotionvalue.bean.badge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BadgeItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("badgeId") val badgeId: Int? = null,
    @SerializedName("badgeName") val badgeName: String? = null,
    @SerializedName("badgeIcon") val badgeIcon: String? = null,
    @SerializedName("badgeColorIcon") val badgeColorIcon: String? = null,
    @SerializedName("badgeExplain") val badgeExplain: String? = null,
    @SerializedName("rulename") val rulename: List<String>? = null,
    @SerializedName("unlockStatus") var unlockStatus: Int = 0,
    @SerializedName("seriesId") val seriesId: Int? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("tenantId") val tenantId: Int? = null,
    @SerializedName("createTime") val createTime: String? = null,
    @SerializedName("updateTime") val updateTime: String? = null,
    @SerializedName("deleteTime") val deleteTime: String? = null,
    @SerializedName("serieName") val serieName: String? = null,
    @SerializedName("ruleIds") val ruleIds: String? = null
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps Java-serialized instances readable as long as the field
         * layout is compatible.
         */
        private const val serialVersionUID: Long = 6478006121291511551
    }

    /**
     * Joins rule names with a full-width semicolon, so ["a", "b"] gives "a；b"; a null or empty
     * list gives "".
     */
    fun getRulenameText(): String =
        rulename?.joinToString("；") ?: ""
}
