/*
 * Serializable holder for a detail image's nullable id and URL, plus a loaded flag that defaults
 * to false rather than null.
 */
package com.alronor.emotionvalue.bean.product

import java.io.Serializable

data class DetailImage(
    val id: Int? = null,
    val url: String? = null,
    val loaded: Boolean? = false
): Serializable
