/*
 * Holds one tap entry with an image, a jump link and titles, plus an optional nested list of
 * ProductItem values.
 */
package com.alronor.emotionvalue.bean.home

data class TapItem(
    val id : String?=null,
    val imgUrl  : String?=null,
    val jumpUrl : String?=null,
    val title : String?=null,
    val titleVice : String?=null,
    val product: List<ProductItem>?=null,
)
