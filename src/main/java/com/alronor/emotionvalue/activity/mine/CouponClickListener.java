/*
 * Routes clicks on the coupon viewer screen to one of four static handlers, chosen by the id fixed
 * at construction. Case 0 calls a static method on the screen's nested image pager adapter class,
 * while the others live on the activity itself. All of them receive the activity and the clicked
 * view.
 */
package com.alronor.emotionvalue.activity.mine;

import android.view.View;

public final class CouponClickListener implements View.OnClickListener {
    // Selects which target method this instance dispatches to
    public final int id;
    public final ViewTmallCouponActivity activity;

    public CouponClickListener(ViewTmallCouponActivity viewTmallCouponActivity, int i) {
        this.id = i;
        this.activity = viewTmallCouponActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        ViewTmallCouponActivity viewTmallCouponActivity = this.activity;
        // Id 1 goes to the previous item and id 2 to the next. Any id outside 0 to 2 runs the
        // close handler.
        switch (i) {
            case 0:
                ViewTmallCouponActivity.ImagePagerAdapter.onImageClick(viewTmallCouponActivity, view);
                return;
            case 1:
                ViewTmallCouponActivity.onPreviousClick(viewTmallCouponActivity, view);
                return;
            case 2:
                ViewTmallCouponActivity.onNextClick(viewTmallCouponActivity, view);
                return;
            default:
                ViewTmallCouponActivity.onCloseClick(viewTmallCouponActivity, view);
                return;
        }
    }
}
