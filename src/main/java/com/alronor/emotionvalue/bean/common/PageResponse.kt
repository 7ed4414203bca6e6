/*
 * Wraps one page of records; all fields are nullable and default to page 1, size 10.
 */
package com.alronor.emotionvalue.bean.common

data class PageResponse<T>(
    val records: List<T>? = null,
    val total: Int? = 0,
    val size: Int? = 10,
    val current: Int? = 1,
    val pages: Int? = 0
)
