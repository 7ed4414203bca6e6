/*
 * Holds six optional string fields for an app entry, all null by default, and prints each one by
 * name in toString.
 */
package com.belretra.facesdk.data

import androidx.annotation.Keep

@Keep
data class AppDate(
    var bundleId: String? = null,
    var feature: String? = null,
    var platform: String? = null,
    var production: String? = null,
    var type: String? = null,
    var url: String? = null,
) {
    override fun toString(): String {
        return "AppDate(bundleId=$bundleId, feature=$feature, platform=$platform, production=$production, type=$type, url=$url)"
    }
}
