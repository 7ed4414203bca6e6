/*
 * Request body whose field names @Keep protects from shrinking; sdkVersion defaults to "1.0.0".
 */
package com.belretra.facesdk.net.request

import androidx.annotation.Keep

@Keep
data class CheckRequest(
    var pituLicense: String?,
    var bundleId: String?,
    var platform: String?,
    var timestamp: String?,
    var deviceId: String?,
    var signature: String?,
    var sdkVersion: String = "1.0.0"
)
