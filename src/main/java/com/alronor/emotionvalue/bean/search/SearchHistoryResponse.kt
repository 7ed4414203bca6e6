package com.alronor.emotionvalue.bean.search

/**
 * 搜索历史响应。包含「用户自己的历史」与「全部用户的历史」两个列表。
 */
data class SearchHistoryResponse(
    val userWordHistory: List<SearchHistoryItem>?,
    val allUserWordHistory: List<SearchHistoryItem>?
)
