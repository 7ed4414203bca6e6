/*
 * Posts an unread-message notification and sets the launcher badge count from the "badgeCount"
 * intent extra. Each start request is handled on the IntentService worker thread. onCreate
 * prepares the channel id and notification manager that onHandleIntent relies on. On Android 8.0
 * and later, each request also registers the channel before the notification is built. Every
 * request first clears this app's notifications, so at most one notification from this service is
 * shown at a time.
 */
package com.alronor.emotionvalue.service;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.c;

import com.google.android.material.textfield.e_2;
import com.alronor.emotionvalue.R;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeIntentService extends IntentService {

    // Set in onCreate: the application context is not available while the service is constructed
    private String NOTIFICATION_CHANNEL;

    private NotificationManager mNotificationManager;
    /**
     * Raised by one before every post, so successive notifications use ids 1, 2, 3 and so on. It
     * starts again at 0 whenever a new service instance is created.
     */
    private int notificationId = 0;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void setupNotificationChannel() {
        c.q();
        NotificationChannel notificationChannel = e_2.y(NOTIFICATION_CHANNEL);
        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        NOTIFICATION_CHANNEL = getApplicationContext().getPackageName();
        mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {

            final int badgeCount = intent.getIntExtra("badgeCount", 0);
            // Clears earlier notifications before checking the count, so a count of 0 or a missing
            // extra leaves nothing posted.
            mNotificationManager.cancelAll();

            if (badgeCount == 0) {
                return;
            }
            notificationId += 1;
            Notification.Builder notification = new Notification.Builder(getApplicationContext())
                    .setContentTitle("您有一条新的消息")
                    .setContentText("您有" + badgeCount + "条未读消息")
                    .setSmallIcon(R.mipmap.logo);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Runs on every request, registering the channel again before the builder is tied
                // to it.
                setupNotificationChannel();
                e_2.o(notification, NOTIFICATION_CHANNEL);
            }


            Notification notification1 = notification.build();

            // The badge library receives the same Notification object that is posted next, so the
            // badge and the visible notification carry the same count.
            ShortcutBadger.applyNotification(getApplicationContext(), notification1, badgeCount);
            mNotificationManager.notify(notificationId, notification1);

        }
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
    }

}
