/*
 * Runs one step on the product detail screen when executed. The steps are resetting tab-click
 * scrolling, presetting the spec dialog, hiding the first-frame or GIF cover, reacting to the 3D
 * model becoming ready, or relaying out the detail images. The activity and mode are fixed at
 * construction, so each instance always performs the same step.
 */
package com.alronor.emotionvalue.activity;

public final class ProductDetailDispatchRunnable implements Runnable {
    public final int mode;
    public final ProductDetailActivity activity;

    public ProductDetailDispatchRunnable(ProductDetailActivity productDetailActivity, int mode) {
        this.mode = mode;
        this.activity = productDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        ProductDetailActivity productDetailActivity = this.activity;
        switch (mode) {
            case 0:
                ProductDetailActivity.resetTabClickScroll(productDetailActivity);
                return;
            case 1:
                ProductDetailActivity.onPresetSpecDialog(productDetailActivity);
                return;
            case 2:
                ProductDetailActivity.hideFirstFrameCover(productDetailActivity);
                return;
            case 3:
                ProductDetailActivity.hideGifCover(productDetailActivity);
                return;
            case 4:
                ProductDetailActivity.onModel3dReady(productDetailActivity);
                return;
            // Mode 5 and any value outside 0 to 4 relay out the detail images.
            default:
                ProductDetailActivity.relayoutDetailImages(productDetailActivity);
                return;
        }
    }
}
