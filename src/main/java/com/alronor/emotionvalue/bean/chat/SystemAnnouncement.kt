/*
 * Holds one system announcement, with every field defaulted: empty strings, flag 0 and state 2.
 */
package com.alronor.emotionvalue.bean.chat

data class SystemAnnouncement(
    val id: String = "",
    val title: String = "",
    val message: String = "",
    val content: String = "",
    val createTime: String = "",
    val date: String = "",
    val flag: Int = 0,
    val state: Int = 2
)
