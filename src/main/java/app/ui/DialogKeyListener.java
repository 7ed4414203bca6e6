/*
 * Handles the back key for a dialog, dismissing it through DialogManager2 when the key is
 * released.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Key code 4 is the back key; action 1 is key-up. Returning true consumes both press and
        // release, so only this handler reacts to back.
        if (keyCode != 4) {
            return false;
        }

        if (event.getAction() == 1) {
            DialogManager2.dismiss(false);
        }
        return true;
    }
}
