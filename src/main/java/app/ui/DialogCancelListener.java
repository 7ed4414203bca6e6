/*
 * Click handler that calls DialogManager2.dismiss(false).
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DialogManager2.dismiss(false);
    }
}
