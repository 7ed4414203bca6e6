/*
 * Dispatches clicks on the product detail screen to nine static ProductDetailActivity handlers,
 * passing the clicked View. Cases 0 to 2 are the video, images and 3D media tabs, 3 is the
 * wishlist, and 4 and 5 are the spec button and spec dialog. Cases 6 to 8 are the video, images
 * and 3D buttons.
 */
package com.alronor.emotionvalue.activity;

import android.view.View;

public final class ProductDetailClickListener implements View.OnClickListener {
    public final int caseId;
    public final ProductDetailActivity activity;

    public ProductDetailClickListener(ProductDetailActivity productDetailActivity, int caseId) {
        this.caseId = caseId;
        this.activity = productDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        // Case 8 is the default, so any caseId above 7, or a negative one, runs the 3D button
        // handler.
        switch (caseId) {
            case 0:
                ProductDetailActivity.onMediaVideoTabClick(this.activity, view);
                return;
            case 1:
                ProductDetailActivity.onMediaImagesTabClick(this.activity, view);
                return;
            // The tab handlers (0 to 2) and the button handlers (6 to 8) cover the same three
            // media kinds but are separate methods, so each tab and button must be built with the
            // caseId of its own handler.
            case 2:
                ProductDetailActivity.onMedia3dTabClick(this.activity, view);
                return;
            case 3:
                ProductDetailActivity.onWishlistClick(this.activity, view);
                return;
            case 4:
                ProductDetailActivity.onSpecButtonClick(this.activity, view);
                return;
            case 5:
                ProductDetailActivity.onSpecDialogRequested(this.activity, view);
                return;
            case 6:
                ProductDetailActivity.onVideoButtonClick(this.activity, view);
                return;
            case 7:
                ProductDetailActivity.onImagesButtonClick(this.activity, view);
                return;
            default:
                ProductDetailActivity.on3dButtonClick(this.activity, view);
                return;
        }
    }
}
