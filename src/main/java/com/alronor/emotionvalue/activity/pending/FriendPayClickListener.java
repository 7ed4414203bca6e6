package com.alronor.emotionvalue.activity.pending;

import android.view.View;

/**
 * Several types lead to separate copy-link handlers (1, 2, 4) and separate close handlers (7, 8).
 * Each view must get the type of its own handler, since the similar ones are not interchangeable.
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
            case 0: FriendPayInviteActivity.onEditClicked(this.activity, view); return;
            case 1: FriendPayInviteActivity.onCopyLinkClicked(this.activity, view); return;
            case 2: FriendPayInviteActivity.onCopyLinkRowClicked(this.activity, view); return;
            case 3: FriendPayInviteActivity.onSaveImageClicked(this.activity, view); return;
            case 4: FriendPayInviteActivity.onCopyLinkButtonClicked(this.activity, view); return;
            case 5: FriendPayInviteActivity.onShareCancelClicked(this.activity, view); return;
            case 6: FriendPayInviteActivity.onInviteClicked(this.activity, view); return;
            case 7: FriendPayInviteActivity.onQrCloseClicked(this.activity, view); return;
            case 8: FriendPayInviteActivity.onQrModalCloseClicked(this.activity, view); return;
            case 9: FriendPayInviteActivity.onShareClicked(this.activity, view); return;
            default: FriendPayInviteActivity.onShareModalClosed(this.activity, view); return;
        }
    }
}
