/*
 * Feeds notification tap broadcasts straight to CustomPushNotificationClickListener and checks
 * which activity the app starts for each pushData payload. tap() builds an Intent with the clicked
 * action plus title and data extras, passes it to onReceive with the application context, and
 * returns the next activity started on the application's shadow. The payloads cover JSON and
 * Map-style text, credit notices picked by state, an order reminder without a flag, and data that
 * cannot be read. One test also launches the started bill screen to follow it on to the order
 * detail.
 */
package com.alronor.emotionvalue.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.mine.CreditBillActivity;
import com.alronor.emotionvalue.activity.order.OrderDetailActivity;
import com.alronor.emotionvalue.activity.pending.PendingCreditActivity;

import io.rong.push.notification.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped push notification opens the screen its data names. */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps a notification carrying this pushData; returns the screen it opened. */
    private Intent tap(String pushData) {
        // the system hands the tap's broadcast to the receiver the manifest names
        new CustomPushNotificationClickListener().onReceive(app, new Intent(PushMessageReceiver.ACTION_CLICKED)
                .putExtra("pushTitle", "额度通知").putExtra("pushData", pushData));
        // The receiver starts screens from the application context, so the Intent is read from the
        // application's shadow; it is null if nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void creditNoticeOpensTheCreditBillOfItsShop() {
        // Flag 4 with state 12 leads to the credit bill, with shopId passed on as the shop_id
        // extra.
        Intent opened = tap("{\"flag\":4,\"orderId\":\"QX1401\",\"state\":12,\"shopId\":\"shop-14\"}");
        assertEquals(CreditBillActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("shop-14", opened.getStringExtra("shop_id"));
    }

    @Test
    public void billStatesOpenThePendingBillOrTheOrderWithoutAnOrderId() {
        // the Java Map text form the server also sends
        Intent bill = tap("{flag=4, orderId=QX1402, state=11, shopId=shop-14}");
        // State 11 opens the pending bill even when the data arrives in Map text form rather than
        // JSON.
        assertEquals(PendingCreditActivity.class.getName(), bill.getComponent().getClassName());

        // A blank orderId with state 10 still opens the order detail, marked as coming from a
        // push.
        Intent order = tap("{\"flag\":4,\"orderId\":\" \",\"state\":10}");
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getBooleanExtra("fromPush", false));
    }

    @Test
    public void orderReminderWithoutAFlagOpensItsOrder() {
        // There is no flag here, yet the order detail opens with the orderId passed through
        // unchanged.
        Intent opened = tap("{\"typeCode\":\"1\",\"orderId\":\"QX1403\"}");
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("QX1403", opened.getStringExtra("orderId"));
    }

    @Test
    public void pushForAClearedBillOpensItsOrderDetail() throws Exception {
        // The app is started for this phone before the tap, so the pending bill screen makes its
        // request with a logged-in user.
        AppTestSupport.startApp("13907070007");
        // the shop S02 has no bill orders left for this user: the server answers with no data
        PendingCreditActivity bill = AppTestSupport.start(tap("{\"flag\":4,\"state\":11,\"shopId\":\"S02\",\"orderId\":\"6007003\"}"));
        Intent order = AppTestSupport.started(bill);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("6007003", order.getStringExtra("orderId"));
        // After handing over to the order detail, the bill screen finishes itself.
        assertTrue(bill.isFinishing());
    }

    @Test
    public void unknownFlagOrUnreadableDataOpensTheMainScreen() {
        // Flag 7 has no route of its own, and text that is not push data also falls back to the
        // main screen.
        assertEquals(MainActivity.class.getName(), tap("{\"flag\":7,\"state\":12}").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), tap("not a push").getComponent().getClassName());
    }
}
