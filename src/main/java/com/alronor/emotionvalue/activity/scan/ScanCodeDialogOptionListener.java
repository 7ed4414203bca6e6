/*
 * Forwards a dialog button press to ScanCodeActivity's cancel or return handler, chosen by the
 * kind number given at construction.
 */
package com.alronor.emotionvalue.activity.scan;

import android.content.DialogInterface;

public final class ScanCodeDialogOptionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ScanCodeActivity activity;

    public ScanCodeDialogOptionListener(ScanCodeActivity scanCodeActivity, int i) {
        this.kind = i;
        this.activity = scanCodeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 calls onCancelClicked. Any other value, not only 1, calls onReturnClicked.
        switch (this.kind) {
            case 0:
                this.activity.onCancelClicked(dialogInterface, i);
                return;
            default:
                this.activity.onReturnClicked(dialogInterface, i);
                return;
        }
    }
}
