/*
 * Routes a dialog button press to one of two ScanCodeActivity handlers, passing the scanned code
 * text, the dialog and the button index. The constructor overload that was used decides which
 * handler runs.
 */
package com.alronor.emotionvalue.activity.scan;

import android.content.DialogInterface;

public final class ScanCodeDialogConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ScanCodeActivity activity;
    public final String code;

    /**
     * The activity-first argument order sets kind 1, so a click reaches onCopyResultClicked. The
     * code-first constructor below sets kind 0, which reaches onOpenLinkClicked.
     */
    public ScanCodeDialogConfirmListener(ScanCodeActivity scanCodeActivity, String str) {
        this.kind = 1;
        this.activity = scanCodeActivity;
        this.code = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                this.activity.onOpenLinkClicked(this.code, dialogInterface, i);
                return;
            default:
                this.activity.onCopyResultClicked(this.code, dialogInterface, i);
                return;
        }
    }

    public ScanCodeDialogConfirmListener(String str, ScanCodeActivity scanCodeActivity) {
        this.kind = 0;
        this.code = str;
        this.activity = scanCodeActivity;
    }
}
