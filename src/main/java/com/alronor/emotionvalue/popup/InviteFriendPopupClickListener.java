/*
 * Forwards clicks on the invite friend popup to one of six static handlers, passing the popup and
 * the clicked view, with the integer code fixed at construction choosing the handler. Codes 0 to 4
 * map to close icon, save image, copy link, WeChat share and SMS share, and any other code reaches
 * onCancelButtonClick.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class InviteFriendPopupClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final InviteFriendPopup popup;

    public InviteFriendPopupClickListener(InviteFriendPopup inviteFriendPopup, int i) {
        this.action = i;
        this.popup = inviteFriendPopup;
    }

    @Override
    public final void onClick(View view) {
        // Code 5, and any value above 4 or below 0, falls through to the cancel button handler.
        switch (this.action) {
            case 0:
                InviteFriendPopup.onCloseIconClick(this.popup, view);
                return;
            case 1:
                InviteFriendPopup.onSaveImageClick(this.popup, view);
                return;
            case 2:
                InviteFriendPopup.onCopyLinkClick(this.popup, view);
                return;
            case 3:
                InviteFriendPopup.onWechatShareClick(this.popup, view);
                return;
            case 4:
                InviteFriendPopup.onShareSmsClick(this.popup, view);
                return;
            default:
                InviteFriendPopup.onCancelButtonClick(this.popup, view);
                return;
        }
    }
}
