/*
 * Serializable lease mode record with tenant, shop, product and id fields; every field is nullable
 * and defaults to null.
 */
package com.alronor.emotionvalue.bean.product

import java.io.Serializable

data class LeaseModeResponse(
    val tenantId: Int? = null,
    val shopId: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val productId: String? = null,
    val type: Int? = null,
    val status: Int? = null,
    val createTime: String? = null
): Serializable
