/*
 * Zero-argument callback that runs one of four static ChatActivity actions, chosen by the caseId
 * given at construction, and returns that action's result.
 */
package com.alronor.emotionvalue.activity;

import kotlin.jvm.functions.Function0;

public final class ChatActivitySupplier implements Function0 {
    public final int caseId;
    /**
     * Held only so it can be passed to the static handler, because none of the handlers is called
     * on an instance.
     */
    public final ChatActivity activity;

    public ChatActivitySupplier(ChatActivity chatActivity, int caseId) {
        this.caseId = caseId;
        this.activity = chatActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseId = this.caseId;
        // 0 handles the record-button touch, 1 is send, 2 is back, and any other value toggles the
        // panel.
        switch (caseId) {
            case 0:
                return ChatActivity.handleRecordButtonTouchAction(this.activity);
            case 1:
                return ChatActivity.onSendClicked(this.activity);
            case 2:
                return ChatActivity.onBackClicked(this.activity);
            default:
                return ChatActivity.onPanelToggled(this.activity);
        }
    }
}
