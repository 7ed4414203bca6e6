/*
 * Pairs a nullable buyoutOrSendSwitch string with a nullable uid, both defaulting to null.
 */
package com.alronor.emotionvalue.bean.settings

data class BuyoutSendStatus(
	val buyoutOrSendSwitch: String? = null,
	val uid: String? = null
)
