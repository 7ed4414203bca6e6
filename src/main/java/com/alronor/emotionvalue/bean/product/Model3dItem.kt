/*
 * Serializable entry pairing a platform name with a model URL and a thumbnail URL.
 */
package com.alronor.emotionvalue.bean.product

import java.io.Serializable

data class Model3dItem(
    val platform: String? = null,
    val url: String? = null,
    val thumbnailUrl: String? = null
): Serializable
