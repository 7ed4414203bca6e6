/*
 * Request body; callers must supply faceAuthCode and extendedMap, and the other two fields have
 * defaults.
 */
package com.belretra.facesdk.net.request

import androidx.annotation.Keep

@Keep
data class FaceResultRequest(
    var faceAuthCode: String?,
    var faceAuthMode: String? = "APP_FACE_SDK",
    var extendedMap: Map<String, String>,
    var clientType: String = "Android"
)
