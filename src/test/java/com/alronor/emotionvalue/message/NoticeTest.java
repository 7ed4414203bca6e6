/*
 * Robolectric tests that seed one notice through MessageTestSupport, open the message tab at index
 * 3, wait for the sub-tab's unread count label, switch to that sub-tab and click the notice's
 * first row. Each test then checks which screen was started and that the row is marked read. It
 * then triggers a swipe refresh on the message fragment and waits for the count label to lose its
 * bracketed count. The two tests differ in flag and sub-tab: a flag 3 notice shows under sub-tab 1
 * with orders, and a flag 4 notice under sub-tab 2 with the credit bill.
 */
package com.alronor.emotionvalue.message;

import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static com.alronor.emotionvalue.message.MessageTestSupport.markedRead;
import static com.alronor.emotionvalue.message.MessageTestSupport.messages;
import static com.alronor.emotionvalue.message.MessageTestSupport.notice;
import static com.alronor.emotionvalue.message.MessageTestSupport.page;
import static com.alronor.emotionvalue.message.MessageTestSupport.row;
import static com.alronor.emotionvalue.message.MessageTestSupport.startApp;
import static com.alronor.emotionvalue.message.MessageTestSupport.tab;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.mine.CreditBillActivity;
import com.alronor.emotionvalue.fragment.MessageFragment;
import com.alronor.emotionvalue.fragment.NoticeNotificationFragment;
import com.alronor.emotionvalue.fragment.OrderNotificationFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Order and bill notices in the message tab. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void orderNoticeOpensItsOrderAndIsThenRead() throws Exception {
        MainActivity main = startApp("13917000005");
        // The notice carries flag 3 and orderId "O1017". The row click is expected to pass that
        // orderId on as the "orderId" extra of the started screen.
        notice("{\"id\":\"N17-1\",\"flag\":3,\"title\":\"发货\",\"message\":\"您的订单已发货\",\"orderId\":\"O1017\","
                + "\"productName\":\"蓝牙耳机\",\"specValue\":\"白色\",\"createTime\":\"2025-07-01 10:00:00\"}");
        tab(main, 3);
        View root = main.getWindow().getDecorView();
        // The label reads "订单通知(1)" while the single notice is unread.
        waitUntil("the order count", () -> texts(root).contains("订单通知(1)"));
        messages(main).selectSubTab(1);
        OrderNotificationFragment orders = page(main, OrderNotificationFragment.class);
        waitUntil("the notice", () -> texts(orders.requireView()).contains("蓝牙耳机"));

        // The whole first row is clicked here, whereas the bill test clicks only the row's detail
        // view.
        row(orders.requireView().findViewById(R.id.rvMessages), 0).performClick();
        assertEquals("O1017", AppTestSupport.started(main).getStringExtra("orderId"));
        markedRead(orders.requireView().findViewById(R.id.rvMessages));
        // The refresh is called directly on the message fragment, so the label check that follows
        // runs after the tab reloads and not only after the row click.
        MessageFragment.onSwipeRefresh(messages(main));
        // Only the "订单通知(" prefix is matched, so a label of "订单通知(0)" would still fail: the
        // bracketed count must be gone entirely.
        waitUntil("the notice read", () -> !texts(root).contains("订单通知("));
    }

    @Test
    public void creditNoticeOpensTheCreditBill() throws Exception {
        MainActivity main = startApp("13917000006");
        // Flag 4 with state2 12 marks a credit notice. The wait below matches only part of its
        // message text.
        notice("{\"id\":\"N17-2\",\"flag\":4,\"state2\":12,\"title\":\"提额通知\",\"message\":\"恭喜，您已提升3000元购物额度\","
                + "\"createTime\":\"2025-07-02 09:00:00\"}");
        tab(main, 3);
        View root = main.getWindow().getDecorView();
        waitUntil("the bill count", () -> texts(root).contains("账单通知(1)"));
        messages(main).selectSubTab(2);
        NoticeNotificationFragment bills = page(main, NoticeNotificationFragment.class);
        waitUntil("the notice", () -> texts(bills.requireView()).contains("元购物额度"));

        // Only the row's tvDetail view is clicked, and the started intent must name
        // CreditBillActivity.
        row(bills.requireView().findViewById(R.id.rvMessages), 0).findViewById(R.id.tvDetail).performClick();
        Intent bill = AppTestSupport.started(main);
        assertEquals(CreditBillActivity.class.getName(), bill.getComponent().getClassName());
        markedRead(bills.requireView().findViewById(R.id.rvMessages));
        MessageFragment.onSwipeRefresh(messages(main));
        waitUntil("the notice read", () -> !texts(root).contains("账单通知("));
    }
}
