/*
 * Deferred task for ProductDetailActivity that stores an untyped value and interprets it by
 * caseId. Case 0 treats the value as a LinearLayout section to scroll to, and any other case
 * treats it as a String to extract a first frame from.
 */
package com.alronor.emotionvalue.activity;

import android.widget.LinearLayout;

public final class ProductDetailRunnable implements Runnable {
    public final int caseId;
    /**
     * Declared as Object because its real type depends on caseId. A mismatch only surfaces as a
     * ClassCastException when run() executes.
     */
    public final Object value;
    public final ProductDetailActivity activity;

    public ProductDetailRunnable(Object value, ProductDetailActivity productDetailActivity, int caseId) {
        this.caseId = caseId;
        this.value = value;
        this.activity = productDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseId = this.caseId;
        switch (caseId) {
            case 0:
                // The argument order differs from the default case: the layout comes before the
                // activity here.
                ProductDetailActivity.scrollToSectionViewTask((LinearLayout) this.value, this.activity);
                return;
            default:
                ProductDetailActivity.extractFirstFrameTask(this.activity, (String) this.value);
                return;
        }
    }
}
