/*
 * Holds app feature switches stored as "on"/"off" strings, with boolean checks for three of them.
 */
package com.alronor.emotionvalue.bean.common

import com.google.gson.annotations.SerializedName

data class AppVersionConfigBean(
    @SerializedName("isHide")
    var hide: Boolean = false,
    var settled: String = "off",
    var reputation: String = "off",
    var lineOfCredit: String = "off",
    var ipUrl: String? = null
) {
    /**
     * The string match is case-sensitive, so "ON" counts as off.
     */
    fun isLineOfCreditOn(): Boolean = lineOfCredit == "on"

    fun isReputationOn(): Boolean = reputation == "on"

    fun isSettledOn(): Boolean = settled == "on"
}
