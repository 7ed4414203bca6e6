package com.alronor.emotionvalue.bean.search

/**
 * 单条搜索/浏览历史。对应 [SearchHistoryResponse] 中
 * `userWordHistory` / `allUserWordHistory` 的每一项。
 */
data class SearchHistoryItem(
    val id: Int? = null,
    val buyoutSend: Int = 1,
    val productId: String? = null,
    val productName: String? = null,
    val productImg: String? = null,
    val productSale: Double? = null,
    val costPrice: Double? = null,
    val categoryId: Int? = null,
    val categoryName: String? = null,
    val uid: String? = null,
    val count: Int? = null,
    val createTime: String? = null,
    val deleteTime: String? = null,
    val word: String? = null,
    val tenantId: String? = null,
    val shopId: String? = null
)
