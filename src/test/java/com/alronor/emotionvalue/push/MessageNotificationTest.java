/*
 * Checks that a text message sent to a user who connects later becomes a system notification whose
 * tap opens the credit bill. The test initialises RongIMManager, connects as the platform account
 * and sends the notice, then connects as the receiving user. ShadowLooper.idleMainLooper() follows
 * each step so the main-thread work those calls post has run. The notification is then found by
 * its text in the NotificationManager shadow, and its PendingIntent's saved Intent is checked.
 */
package com.alronor.emotionvalue.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.alronor.emotionvalue.activity.mine.CreditBillActivity;
import com.alronor.emotionvalue.manager.RongIMManager;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** An in-app message that arrives while the user is away shows a notification that opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void creditMessageNotificationOpensTheCreditBill() {
        RongIMManager.INSTANCE.init(app);
        // the platform sends the user a credit notice while the user is offline
        RongIMManager.INSTANCE.connect("platform14@token", null);
        ShadowLooper.idleMainLooper();
        TextMessage notice = TextMessage.obtain("您的额度已更新");
        // The extra JSON carries flag 4, state 12 and an id, and that id must come out as the
        // messageId extra checked at the end.
        notice.setExtra("{\"flag\":4,\"state\":12,\"id\":\"msg-1403\"}");
        // All three callbacks are empty: success is judged by the notification that appears, not
        // by the send result.
        RongCoreClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "user1403", notice, null, null,
                new IRongCoreCallback.ISendMessageCallback() {
                    @Override public void onAttached(Message message) { }
                    @Override public void onSuccess(Message message) { }
                    @Override public void onError(Message message, IRongCoreEnum.CoreErrorCode code) { }
                });
        ShadowLooper.idleMainLooper();

        RongIMManager.INSTANCE.connect("user1403@token", null);
        ShadowLooper.idleMainLooper();

        // getAllNotifications returns every posted notification, so the loop picks the one whose
        // text matches; if several match, the last one wins.
        List<Notification> shown = shadowOf((android.app.NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Notification message = null;
        for (Notification n : shown) {
            // String.valueOf makes a notification without text compare as "null" instead of
            // failing on a null.
            if ("您的额度已更新".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                message = n;
            }
        }
        assertTrue("no notification among " + shown.size(), message != null);
        // getSavedIntent reads the Intent the PendingIntent was built from, so nothing has to be
        // launched to check where it leads.
        Intent opens = shadowOf(message.contentIntent).getSavedIntent();
        assertEquals(CreditBillActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("msg-1403", opens.getStringExtra("messageId"));
    }
}
