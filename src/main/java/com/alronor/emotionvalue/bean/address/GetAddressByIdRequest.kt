/*
 * Carries the same non-null id and uid keys as DeleteAddressRequest, serialized by Gson.
 */
package com.alronor.emotionvalue.bean.address

import com.google.gson.annotations.SerializedName

data class GetAddressByIdRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("uid")
    val uid: String
)
