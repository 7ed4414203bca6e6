/*
 * Click listener bound to one order action, routing each click to a static OrderListAdapter
 * handler together with the adapter, order item and clicked view.
 */
package app.order;

import android.view.View;

import com.alronor.emotionvalue.adapter.order.OrderListAdapter;
import com.alronor.emotionvalue.bean.order.OrderItem;

public final class OrderClickListener implements View.OnClickListener {
    public final int position;
    public final OrderListAdapter adapter;
    public final OrderItem orderItem;

    public OrderClickListener(OrderListAdapter adapter, OrderItem orderItem, int position) {
        this.position = position;
        this.adapter = adapter;
        this.orderItem = orderItem;
    }

    @Override
    public final void onClick(View view) {
        // The position field picks the action, not the row: 0 goes to cancelOrderClick, 1 to
        // logisticsClick, and any other value, e.g. 2 or -1, falls through to
        // notarizeOrActionClick.
        switch (this.position) {
            case 0:
                OrderListAdapter.cancelOrderClick(this.adapter, this.orderItem, view);
                return;
            case 1:
                OrderListAdapter.logisticsClick(this.adapter, this.orderItem, view);
                return;
            default:
                OrderListAdapter.notarizeOrActionClick(this.adapter, this.orderItem, view);
                return;
        }
    }
}
