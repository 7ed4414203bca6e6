/*
 * Routes a two-argument callback to one of six static ChatActivity handlers, chosen by the caseId
 * fixed at construction. Cases 0 to 3 pair a message item, text or ChatMessage with an Integer.
 * Cases 4 and 5 pair a ChatHistoryResponse with a String. The handler's result is returned to the
 * caller.
 */
package com.alronor.emotionvalue.activity;

import com.alronor.emotionvalue.adapter.chat.ChatMessageItem;
import com.alronor.emotionvalue.bean.chat.ChatHistoryResponse;
import com.alronor.emotionvalue.bean.chat.ChatMessage;

import kotlin.jvm.functions.Function2;

public final class ChatActivityResultFunction implements Function2 {
    /**
     * 0 is item click, 1 is text click, 2 is message action, 3 is selection and 4 is the first
     * history load. Any other value is the follow-up history load.
     */
    public final int caseId;
    public final ChatActivity activity;

    public ChatActivityResultFunction(ChatActivity chatActivity, int caseId) {
        this.caseId = caseId;
        this.activity = chatActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int caseId = this.caseId;
        // Both arguments are cast inside each case, so the expected types depend on caseId.
        // Passing an argument of the wrong type throws ClassCastException.
        switch (caseId) {
            case 0:
                return ChatActivity.onMessageItemClick(this.activity, (ChatMessageItem) first, (Integer) second);
            case 1:
                return ChatActivity.onTextItemClick(this.activity, (String) first, (Integer) second);
            case 2:
                return ChatActivity.onMessageAction(this.activity, (ChatMessage) first, (Integer) second);
            case 3:
                return ChatActivity.onMessageSelected(this.activity, (ChatMessage) first, (Integer) second);
            case 4:
                return ChatActivity.onHistoryLoaded(this.activity, (ChatHistoryResponse) first, (String) second);
            default:
                return ChatActivity.onMoreHistoryLoaded(this.activity, (ChatHistoryResponse) first, (String) second);
        }
    }
}
