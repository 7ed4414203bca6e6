/*
 * Wake-up reply giving the face auth mode, a downgrade flag and a required config, with an
 * optional identity, ticket, face context and agreement link.
 */
package com.belretra.facesdk.net.response

import androidx.annotation.Keep

@Keep
data class WakeUpResponse(
    var faceAuthMode: String,
    var downgrade: Boolean,
    var identityUrl: String?,
    var identityName: String?,
    var ticket: String?,
    var config: Config,
    var faceContext: FaceContext?,
    var agreementUrl: String?
)
