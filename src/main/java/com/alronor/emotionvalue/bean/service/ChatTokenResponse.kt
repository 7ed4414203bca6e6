/*
 * Carries a nullable platform token, agent id and tenant uuid, name and logo.
 */
package com.alronor.emotionvalue.bean.service

data class ChatTokenResponse(
	val platformToken: String? = null,
	val agentId: String? = null,
	val tenantUuid: String? = null,
	val tenantName: String? = null,
	val tenantLogo: String? = null
)
