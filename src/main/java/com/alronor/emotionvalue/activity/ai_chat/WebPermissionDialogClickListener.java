/*
 * Answers a page's permission request from a native dialog button. The stored PermissionRequest,
 * the owning AIChatActivity and the button details go to a grant or deny handler chosen by the
 * action code.
 */
package com.alronor.emotionvalue.activity.ai_chat;

import android.content.DialogInterface;
import android.webkit.PermissionRequest;

/** Dialog button listener that answers a web {@link PermissionRequest} through the handler chosen by {@code action}. */
public final class WebPermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AIChatActivity activity;
    public final PermissionRequest request;

    /**
     * The constructor takes the request first and the activity second, and the stored action
     * decides the outcome, with code 0 granting.
     */
    public WebPermissionDialogClickListener(PermissionRequest permissionRequest, AIChatActivity activity, int action) {
        this.action = action;
        this.request = permissionRequest;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        AIChatActivity activity = this.activity;
        PermissionRequest permissionRequest = this.request;
        switch (action) {
            case 0:
                AIChatActivity$initWebChromeClient$1.grantPermissionRequest(permissionRequest, activity, dialogInterface, which);
                return;
            // Any code other than 0 denies, so an unexpected code never grants access.
            default:
                AIChatActivity$initWebChromeClient$1.denyPermissionRequest(permissionRequest, activity, dialogInterface, which);
                return;
        }
    }
}
