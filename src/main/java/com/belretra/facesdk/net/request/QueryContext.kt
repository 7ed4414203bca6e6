/*
 * Request body holding an SDK version; clientType defaults to "Android".
 */
package com.belretra.facesdk.net.request

import androidx.annotation.Keep

@Keep
data class QueryContext(
    var esignAppSdkVersion: String?,
    var clientType: String = "Android"
)
