package com.alronor.emotionvalue.activity.pending;

import android.view.View;

/**
 * Several types lead to separate copy-link handlers (1, 2, 4) and separate close handlers (7, 8).
 * Each view is meant to get the type of its own handler, though the similar ones run the same code.
 */
public final class FriendPayClickListener implements View.OnClickListener {

    public final FriendPayInviteActivity activity;
    public final int type;

    public FriendPayClickListener(FriendPayInviteActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Types above 9, and negatives, all fall to the share-modal close handler.
        switch (this.type) {
            case 0: this.activity.onEditClicked(view); return;
            case 1: this.activity.onCopyLinkClicked(view); return;
            case 2: this.activity.onCopyLinkRowClicked(view); return;
            case 3: this.activity.onSaveImageClicked(view); return;
            case 4: this.activity.onCopyLinkButtonClicked(view); return;
            case 5: this.activity.onShareCancelClicked(view); return;
            case 6: this.activity.onInviteClicked(view); return;
            case 7: this.activity.onQrCloseClicked(view); return;
            case 8: this.activity.onQrModalCloseClicked(view); return;
            case 9: this.activity.onShareClicked(view); return;
            default: this.activity.onShareModalClosed(view); return;
        }
    }
}
