/*
 * Gson binds the same-named JSON keys to these two nullable fields, defaulting to null.
 */
package com.alronor.emotionvalue.bean.service

import com.google.gson.annotations.SerializedName

data class ServicePhoneResponse(
	@SerializedName("telephone")
	val telephone: String? = null,
	@SerializedName("telephoneName")
	val telephoneName: String? = null
)
