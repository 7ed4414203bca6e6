/*
 * Wraps a Gson-parsed list of InvoiceRecord items with a total count and a hasMore flag.
 */
package com.alronor.emotionvalue.bean.invoice

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle a missing list, total or hasMore.
 */
data class InvoiceRecordResponse(
    @SerializedName("list")
    val list: List<InvoiceRecord>? = null,
    @SerializedName("total")
    val total: Int? = 0,
    @SerializedName("hasMore")
    val hasMore: Boolean? = false
)
