/*
 * Holds one nullable code string, with data-class equality and copy.
 */
package com.alronor.emotionvalue.bean.points

data class FriendInviteResponse(
    val code : String?
)
