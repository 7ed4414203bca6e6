/*
 * Describes a top-level category record; every field defaults to null when absent.
 */
package com.alronor.emotionvalue.bean.home

data class CategoryLevel1(
    val id: String? = null,
    val name: String? = null,
    val text: String? = null,
    val icon: String? = null,
    val parentId: String? = null
)
