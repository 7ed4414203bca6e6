/*
 * Sends a click to one of two OrderListActivity static handlers, chosen by the type fixed at
 * construction.
 */
package com.alronor.emotionvalue.activity.order;

import android.view.View;

public final class OrderListClickListener implements View.OnClickListener {

    public final OrderListActivity activity;
    public final int type;

    public OrderListClickListener(OrderListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 opens search; every other value, negatives included, goes to customer service.
        switch (this.type) {
            case 0: OrderListActivity.onSearchClick(this.activity, view); return;
            default: OrderListActivity.onCustomerServiceClick(this.activity, view); return;
        }
    }
}
