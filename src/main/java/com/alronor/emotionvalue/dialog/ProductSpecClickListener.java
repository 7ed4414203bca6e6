/*
 * Lets one listener class serve several ProductSpecDialog views. The index fixed at construction
 * picks which static click handler receives the clicked view.
 */
package com.alronor.emotionvalue.dialog;

import android.view.View;

/**
 * Click listener that dispatches to one of the dialog's click handlers by index.
 */
public final class ProductSpecClickListener implements View.OnClickListener {
    public final int index;
    public final ProductSpecDialog dialog;

    public ProductSpecClickListener(ProductSpecDialog productSpecDialog, int i) {
        this.index = i;
        this.dialog = productSpecDialog;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 3 map in order to the first through fourth handlers, and any other value,
        // such as 4 or -1, falls through to onFifthClick.
        switch (this.index) {
            case 0:
                ProductSpecDialog.onFirstClick(this.dialog, view);
                return;
            case 1:
                ProductSpecDialog.onSecondClick(this.dialog, view);
                return;
            case 2:
                ProductSpecDialog.onThirdClick(this.dialog, view);
                return;
            case 3:
                ProductSpecDialog.onFourthClick(this.dialog, view);
                return;
            default:
                ProductSpecDialog.onFifthClick(this.dialog, view);
                return;
        }
    }
}
