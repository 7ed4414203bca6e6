/*
 * Serves as the click listener for the chat screen's controls, sending each click with its view to
 * the ChatActivity handler that matches the mode. One class covers back, send, voice toggle,
 * emoji, more, choose image, take photo, send order and order-panel close. The mode number given
 * at construction is what links a view to its action.
 */
package com.alronor.emotionvalue.activity;

import android.view.View;

public final class ChatClickListener implements View.OnClickListener {
    public final int mode;
    public final ChatActivity activity;

    public ChatClickListener(ChatActivity chatActivity, int mode) {
        this.mode = mode;
        this.activity = chatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        ChatActivity chatActivity = this.activity;
        switch (mode) {
            case 0:
                ChatActivity.onBackClick(chatActivity, view);
                return;
            case 1:
                ChatActivity.onSendClick(chatActivity, view);
                return;
            case 2:
                ChatActivity.onVoiceToggleClick(chatActivity, view);
                return;
            case 3:
                ChatActivity.onEmojiClick(chatActivity, view);
                return;
            case 4:
                ChatActivity.onMoreClick(chatActivity, view);
                return;
            case 5:
                ChatActivity.onChooseImageClick(chatActivity, view);
                return;
            case 6:
                ChatActivity.onTakePhotoClick(chatActivity, view);
                return;
            case 7:
                ChatActivity.onSendOrderClick(chatActivity, view);
                return;
            // Mode 8 and any unlisted value close the order panel, so a wrong mode never fails but
            // triggers that action.
            default:
                ChatActivity.onOrderPanelCloseClick(chatActivity, view);
                return;
        }
    }
}
