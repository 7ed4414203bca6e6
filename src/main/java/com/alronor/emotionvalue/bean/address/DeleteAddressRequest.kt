/*
 * Pairs a non-null address id with a uid, serialized by Gson under those keys.
 */
package com.alronor.emotionvalue.bean.address

import com.google.gson.annotations.SerializedName

data class DeleteAddressRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("uid")
    val uid: String
)
