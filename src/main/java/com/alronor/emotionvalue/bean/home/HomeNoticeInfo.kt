/*
 * Holds the text of one home page notice, possibly null.
 */
package com.alronor.emotionvalue.bean.home

data class HomeNoticeInfo(
    var informationContent: String? = null
)
