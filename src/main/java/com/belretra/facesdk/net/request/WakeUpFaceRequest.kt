/*
 * Holds the parameters of a request that wakes up face authentication; callers supply faceAuthCode
 * and queryContext, while faceAuthMode defaults to "APP_FACE_SDK" and clientType to "Android".
 */
package com.belretra.facesdk.net.request

import androidx.annotation.Keep

/**
 * 唤起人脸请求参数
 */
@Keep
data class WakeUpFaceRequest(
    var faceAuthCode: String?,
    var faceAuthMode: String? = "APP_FACE_SDK",
    var queryContext: QueryContext,
    var clientType: String = "Android",
) {
    /**
     * Lists all four properties in declaration order, with queryContext shown through its own
     * toString.
     */
    override fun toString(): String {
        return "WakeUpFaceRequest(faceAuthCode=$faceAuthCode, faceAuthMode=$faceAuthMode, queryContext=$queryContext, clientType=$clientType)"
    }
}
