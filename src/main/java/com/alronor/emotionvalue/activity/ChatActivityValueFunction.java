/*
 * One-argument callback for ChatActivity that sends a value to one of three static handlers. Case
 * 0 expects a Boolean record-button result. The other two cases expect a String error or toast
 * message.
 */
package com.alronor.emotionvalue.activity;

import kotlin.jvm.functions.Function1;

public final class ChatActivityValueFunction implements Function1 {
    public final int caseId;
    public final ChatActivity activity;

    public ChatActivityValueFunction(ChatActivity chatActivity, int caseId) {
        this.caseId = caseId;
        this.activity = chatActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int caseId = this.caseId;
        // The cast happens inside each case, so a String passed to case 0 or a Boolean passed to
        // the others throws ClassCastException.
        switch (caseId) {
            case 0:
                return ChatActivity.handleRecordButtonTouchResult(this.activity, (Boolean) value);
            case 1:
                return ChatActivity.onUiErrorMessage(this.activity, (String) value);
            default:
                return ChatActivity.onUiToastMessage(this.activity, (String) value);
        }
    }
}
