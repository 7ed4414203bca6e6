/*
 * Routes view clicks to image and search-history handlers. It carries the activity and a clicked
 * item captured when the listener is built, and the mode picks which handler receives them and how
 * both are cast.
 */
package com.alronor.emotionvalue.activity;

import android.view.View;

import com.alronor.emotionvalue.base.BaseActionbarActivity;
import com.alronor.emotionvalue.bean.search.SearchHistoryItem;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActionbarActivity activity;
    public final Object item;

    /**
     * Shortcut that fixes mode 1, so the stored item is the detail-image URL and the activity must
     * be a ProductDetailActivity.
     */
    public ActivityClickListener(ProductDetailActivity productDetailActivity, String imageUrl) {
        this.mode = 1;
        this.activity = productDetailActivity;
        this.item = imageUrl;
    }

    /**
     * The general form takes the item first and the activity second. For mode 0 the item must be a
     * ProductDetailActivity.ImageViewHolder and the activity a ProductDetailActivity.
     */
    public ActivityClickListener(Object item, BaseActionbarActivity baseActionbarActivity, int mode) {
        this.mode = mode;
        this.item = item;
        this.activity = baseActionbarActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        BaseActionbarActivity baseActionbarActivity = this.activity;
        Object item = this.item;
        switch (mode) {
            case 0:
                ProductDetailActivity$setupImagePager$1.onImageItemClick((ProductDetailActivity.ImageViewHolder) item, (ProductDetailActivity) baseActionbarActivity, view);
                return;
            case 1:
                ProductDetailActivity.onDetailImageClick((ProductDetailActivity) baseActionbarActivity, (String) item, view);
                return;
            // Any mode other than 0 or 1 expects a SearchActivity and a SearchHistoryItem. Other
            // types raise ClassCastException on click.
            default:
                SearchActivity.onHistoryTagClick((SearchHistoryItem) item, (SearchActivity) baseActionbarActivity, view);
                return;
        }
    }
}
