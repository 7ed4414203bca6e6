/*
 * Steps through the tutorial popup on the voucher packs screen. A click runs the popup's previous
 * or next handler, chosen by the id fixed at construction. The handler receives the activity, the
 * popup's image and text views, and the clicked view.
 */
package com.alronor.emotionvalue.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TutorialNavClickListener implements View.OnClickListener {
    // Selects which target method this instance dispatches to
    public final int id;
    public final VoucherPacksActivity activity;
    /**
     * Captured at construction so the handlers update the same image and text views on each click
     * without looking them up again.
     */
    public final ImageView imageView;
    public final TextView textView;

    public TutorialNavClickListener(VoucherPacksActivity voucherPacksActivity, ImageView imageView, TextView textView, int i) {
        this.id = i;
        this.activity = voucherPacksActivity;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        VoucherPacksActivity voucherPacksActivity = this.activity;
        TextView textView = this.textView;
        ImageView imageView = this.imageView;
        // Only id 0 runs the previous handler. Every other id runs the next handler.
        switch (i) {
            case 0:
                VoucherPacksActivity$showTutorialDialog$popup$1.onPrevClick(voucherPacksActivity, imageView, textView, view);
                return;
            default:
                VoucherPacksActivity$showTutorialDialog$popup$1.onNextClick(voucherPacksActivity, imageView, textView, view);
                return;
        }
    }
}
