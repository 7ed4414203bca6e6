package com.alronor.emotionvalue.dialog;

import android.view.View;

/**
 * Click listener that dispatches to one of the dialog's click handlers by index.
 */
public final class NotesInputClickListener implements View.OnClickListener {
    public final int index;
    public final NotesInputDialog dialog;

    public NotesInputClickListener(NotesInputDialog notesInputDialog, int i) {
        this.index = i;
        this.dialog = notesInputDialog;
    }

    @Override
    public final void onClick(View it) {
        // Index 0 calls the first handler; every other value, including negatives, calls the
        // second.
        if (this.index != 0) {
            this.dialog.onSecondClick(it);
        } else {
            this.dialog.onFirstClick(it);
        }
    }
}
