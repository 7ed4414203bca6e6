/*
 * Refreshes a single chat list position when run, either as a voice item in mode 0 or as a general
 * item otherwise.
 */
package com.alronor.emotionvalue.activity;

public final class ChatIndexRunnable implements Runnable {
    public final int mode;
    public final ChatActivity activity;
    /**
     * Fixed when the runnable is built; run passes this stored position instead of looking it up
     * again when it executes.
     */
    public final int index;

    public ChatIndexRunnable(ChatActivity chatActivity, int index, int mode) {
        this.mode = mode;
        this.activity = chatActivity;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        int index = this.index;
        ChatActivity chatActivity = this.activity;
        switch (mode) {
            case 0:
                ChatActivity.notifyVoiceItemChanged(chatActivity, index);
                return;
            default:
                ChatActivity.notifyItemChangedAt(chatActivity, index);
                return;
        }
    }
}
