/*
 * Binds one String to a send-result callback. When invoked, it forwards that String, the raw first
 * argument and the second argument as a String to one of two static ChatActivity handlers.
 */
package com.alronor.emotionvalue.activity;

import kotlin.jvm.functions.Function2;

public final class ChatActivityStringFunction implements Function2 {
    public final int caseId;
    public final ChatActivity activity;
    /**
     * Captured at construction and passed to the handler on every call, in addition to the two
     * callback arguments.
     */
    public final String value;

    public ChatActivityStringFunction(ChatActivity chatActivity, String value, int caseId) {
        this.caseId = caseId;
        this.activity = chatActivity;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int caseId = this.caseId;
        // Cast before the switch, so a non-String second argument throws in both cases. The first
        // argument is forwarded uncast.
        String message = (String) second;
        switch (caseId) {
            case 0:
                return ChatActivity.onImageMessageSendResult(this.activity, this.value, first, message);
            default:
                return ChatActivity.onMessageSendResult(this.activity, this.value, first, message);
        }
    }
}
