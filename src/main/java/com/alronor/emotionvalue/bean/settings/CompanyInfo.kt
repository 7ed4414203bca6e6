/*
 * Both nullable fields lack defaults, so every caller must pass them explicitly.
 */
package com.alronor.emotionvalue.bean.settings

data class CompanyInfo(
	val describeInfo: String?,
	val image: String?
)
