/*
 * Holds the five non-null identifiers of one face session: user, order, nonce, face ID and
 * version.
 */
package com.belretra.facesdk.net.response

import androidx.annotation.Keep

/**
 * 人脸上下文
 */
@Keep
data class FaceContext(
    var userId: String,
    var orderNo: String,
    var nonce: String,
    var faceId: String,
    var version: String,
) {
    /**
     * Shows every field in declaration order, nonce included.
     */
    override fun toString(): String {
        return "FaceContext(userId=$userId, orderNo=$orderNo, nonce=$nonce, faceId=$faceId, version=$version)"
    }
}
