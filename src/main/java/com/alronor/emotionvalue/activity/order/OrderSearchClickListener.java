package com.alronor.emotionvalue.activity.order;

import android.view.View;

public final class OrderSearchClickListener implements View.OnClickListener {

    public final OrderSearchActivity activity;
    public final int type;

    public OrderSearchClickListener(OrderSearchActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 2 are matched exactly. Any other value deletes the history, so an unknown
        // type runs that action rather than doing nothing.
        switch (this.type) {
            case 0: OrderSearchActivity.onBackClick(this.activity, view); return;
            case 1: OrderSearchActivity.onClearClick(this.activity, view); return;
            case 2: OrderSearchActivity.onSearchClick(this.activity, view); return;
            default: OrderSearchActivity.onDeleteHistoryClick(this.activity, view); return;
        }
    }
}
