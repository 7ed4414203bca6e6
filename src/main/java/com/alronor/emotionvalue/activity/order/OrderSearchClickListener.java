/*
 * Sends a click on the order search screen to one of four OrderSearchActivity instance handlers,
 * picked by the type given at construction.
 */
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
        // Types 0 to 2 map to back, clear and search; any other value deletes the history.
        switch (this.type) {
            case 0: this.activity.onBackClick(view); return;
            case 1: this.activity.onClearClick(view); return;
            case 2: this.activity.onSearchClick(view); return;
            default: this.activity.onDeleteHistoryClick(view); return;
        }
    }
}
