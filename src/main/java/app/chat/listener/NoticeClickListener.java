/*
 * Routes a click on an order notification to one of two static handlers on
 * NoticeNotificationAdapter, passing the adapter and notification given at construction along with
 * the clicked view.
 */
package app.chat.listener;

import android.view.View;

import com.alronor.emotionvalue.adapter.chat.NoticeNotificationAdapter;
import com.alronor.emotionvalue.bean.chat.OrderNotification;

public final class NoticeClickListener implements View.OnClickListener {
    /**
     * Used only as a selector: 0 calls the detail-button handler, and every other value calls the
     * detail-text handler.
     */
    public final int position;
    public final OrderNotification orderNotification;
    public final NoticeNotificationAdapter adapter;

    public NoticeClickListener(NoticeNotificationAdapter adapter, OrderNotification orderNotification, int position) {
        this.position = position;
        this.adapter = adapter;
        this.orderNotification = orderNotification;
    }

    @Override
    public void onClick(View v) {
        switch (position) {
            case 0:
                NoticeNotificationAdapter.onDetailButtonClick(adapter, orderNotification, v);
                break;
            default:
                NoticeNotificationAdapter.onDetailTextClick(adapter, orderNotification, v);
                break;
        }
    }
}
