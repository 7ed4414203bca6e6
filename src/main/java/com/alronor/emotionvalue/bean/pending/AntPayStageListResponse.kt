/*
 * Gson-mapped body whose nullable "result" field holds AntPayStageItem entries.
 */
package com.alronor.emotionvalue.bean.pending

import com.google.gson.annotations.SerializedName

data class AntPayStageListResponse(
    @SerializedName("result")
    val result: List<AntPayStageItem>? = null
)
