/*
 * Carries a face check outcome: completion and pass flags, an error code, a message and extra
 * string pairs.
 */
package com.belretra.facesdk.net.response

import androidx.annotation.Keep

@Keep
data class FaceResultResponse(
    var completed: Boolean?,
    var passed: Boolean?,
    val errCode: String?,
    var msg: String?,
    var extendedMap: MutableMap<String, String>? = HashMap() // 拓展字段 map<string,string>
)
