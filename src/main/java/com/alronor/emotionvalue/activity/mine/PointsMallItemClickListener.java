package com.alronor.emotionvalue.activity.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alronor.emotionvalue.base.BaseActivity;

/**
 * Routes a product-list item click to a handler on the owning screen. One class serves both
 * the points mall screen and its list screen.
 */
public final class PointsMallItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    // Selects which activity's handler this instance dispatches to
    public final int id;
    public final BaseActivity activity;

    public PointsMallItemClickListener(BaseActivity baseActivity, int i) {
        this.id = i;
        this.activity = baseActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = this.id;
        BaseActivity baseActivity = this.activity;
        // Id 0 requires a PointsMallActivity. Every other id casts to PointsMallListActivity, so a
        // mismatched pair throws ClassCastException on the first click.
        switch (i2) {
            case 0:
                ((PointsMallActivity) baseActivity).onProductItemClick(baseQuickAdapter, view, i);
                return;
            default:
                ((PointsMallListActivity) baseActivity).onProductItemClick(baseQuickAdapter, view, i);
                return;
        }
    }
}
