/*
 * Forwards keyboard show and hide events, with the keyboard height, to either the chat screen or
 * the AI chat screen, chosen by the mode given at construction.
 */
package com.alronor.emotionvalue.activity;

import com.gyf.immersionbar.OnKeyboardListener;
import com.alronor.emotionvalue.activity.ai_chat.AIChatActivity;
import com.alronor.emotionvalue.base.BaseActivity;

public final class ActivityKeyboardListener implements OnKeyboardListener {
    public final int mode;
    public final BaseActivity activity;

    public ActivityKeyboardListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override // com.gyf.immersionbar.OnKeyboardListener
    public final void onKeyboardChange(boolean isPopup, int keyboardHeight) {
        int mode = this.mode;
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                ChatActivity.onKeyboardVisibilityChanged((ChatActivity) baseActivity, isPopup, keyboardHeight);
                return;
            // Every mode except 0 treats the stored activity as an AIChatActivity. Passing a
            // ChatActivity with mode 1 therefore fails with ClassCastException.
            default:
                AIChatActivity.onKeyboardChanged((AIChatActivity) baseActivity, isPopup, keyboardHeight);
                return;
        }
    }
}
