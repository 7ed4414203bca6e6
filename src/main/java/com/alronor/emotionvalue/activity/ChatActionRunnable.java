/*
 * Runs one of two chat-screen actions on the captured ChatActivity when executed. Mode 0 scrolls
 * the conversation to its bottom, and any other mode runs the activity's delayed task.
 */
package com.alronor.emotionvalue.activity;

public final class ChatActionRunnable implements Runnable {
    public final int mode;
    public final ChatActivity activity;

    public ChatActionRunnable(ChatActivity chatActivity, int mode) {
        this.mode = mode;
        this.activity = chatActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        ChatActivity chatActivity = this.activity;
        switch (mode) {
            case 0:
                ChatActivity.performScrollToBottom(chatActivity);
                return;
            default:
                ChatActivity.runDelayedTask(chatActivity);
                return;
        }
    }
}
