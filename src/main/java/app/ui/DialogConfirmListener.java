/*
 * Click handler that runs DialogManager2.confirm with the stored activity and callback, then
 * cancels the dialog and clears the shared DialogManager2.dialog field.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import app.viewmodel.ViewModelErrorCallback;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final ViewModelErrorCallback callback;

    public DialogConfirmListener(Activity activity, ViewModelErrorCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogManager2.confirm(activity, callback);
        dialog.cancel();
        DialogManager2.dialog = null;
    }
}
