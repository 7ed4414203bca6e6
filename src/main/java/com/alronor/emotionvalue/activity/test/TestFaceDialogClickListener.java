/*
 * Dialog button listener that holds no activity reference. Its kind picks between two static
 * handlers that take only the dialog and the button pressed.
 */
package com.alronor.emotionvalue.activity.test;

import android.content.DialogInterface;

import com.alronor.emotionvalue.fragment.MineFragment;

public final class TestFaceDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public TestFaceDialogClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 goes to TestFaceActivity. Any other kind goes to MineFragment.onConfigDebugReset,
        // which is outside this package.
        switch (this.kind) {
            case 0:
                TestFaceActivity.onResultDialogClick(dialogInterface, i);
                return;
            default:
                MineFragment.onConfigDebugReset(dialogInterface, i);
                return;
        }
    }
}
