/*
 * Wraps a ChatMessage for the multi-type adapter: direction "sent" selects the sent layout, and
 * any other value selects the received layout.
 */
package com.alronor.emotionvalue.adapter.chat

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.alronor.emotionvalue.bean.chat.ChatMessage

data class ChatMessageItem(
    val message: ChatMessage
) : MultiItemEntity {
    override fun getItemType(): Int =
        if (message.direction == "sent") {
            ChatMessageAdapter.TYPE_SENT
        } else {
            ChatMessageAdapter.TYPE_RECEIVED
        }
}
