/*
 * Holds single-call static helpers for Android API level 26 and newer. They create notification
 * channels with fixed ids and importance levels, fetch or delete channels by id, set a builder's
 * channel id, register broadcast receivers with an export flag, run ContentResolver queries that
 * take a Bundle of arguments, and clip a rectangle out of a Canvas. The methods share no state and
 * need no call order.
 */
package com.google.android.material.textfield;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;


public abstract class e_2 {
    public static NotificationChannel y(String channelId) {
        // Importance 3 is IMPORTANCE_DEFAULT. The id comes from the caller, while the user-visible
        // name is a fixed literal.
        return new NotificationChannel(channelId, "\u60c5\u7eea\u4ef7\u503c", 3);
    }

    public static NotificationChannel w() {
        // Importance 2 is IMPORTANCE_LOW, so notifications on this channel make no sound.
        return new NotificationChannel("file_download_channel", "File Download", 2);
    }

    public static NotificationChannel g(String channelName) {
        // The id is fixed here and only the name comes from the caller.
        return new NotificationChannel("HwPushChannelID", channelName, 3);
    }

    public static NotificationChannel e() {
        // Importance 4 is IMPORTANCE_HIGH, which lets notifications make sound and appear as
        // heads-up.
        return new NotificationChannel("test_push_channel", "\u6d4b\u8bd5\u901a\u77e5", 4);
    }

    public static void q(NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel("default");
    }

    public static NotificationChannel x(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("default");
    }

    public static NotificationChannel f(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("vivo_push_channel");
    }

    public static void o(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void n(Notification.Builder builder) {
        builder.setChannelId("Heytap PUSH");
    }

    public static void A(Notification.Builder builder) {
        builder.setChannelId("HwPushChannelID");
    }

    public static void p(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("\u7528\u4e8e\u6d4b\u8bd5\u63a8\u9001\u901a\u77e5\u529f\u80fd");
    }

    // Flag 4 is Context.RECEIVER_NOT_EXPORTED
    public static void B(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static Cursor h(ContentResolver resolver, Uri uri, Bundle queryArgs) {
        // A null projection returns all columns, and the null CancellationSignal means the query
        // cannot be cancelled once started.
        return resolver.query(uri, null, queryArgs, null);
    }

    public static Cursor i(ContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs) {
        return resolver.query(uri, projection, queryArgs, null);
    }

    // Flag 2 is Context.RECEIVER_EXPORTED
    public static void m(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        // Same call as r but typed for an Activity; the exported flag lets broadcasts from other
        // apps reach the receiver.
        activity.registerReceiver(receiver, filter, 2);
    }

    // Flag 2 is Context.RECEIVER_EXPORTED
    public static void r(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 2);
    }

    public static void s(Canvas canvas, RectF rect) {
        // Shrinks the clip so later drawing on this canvas leaves the rectangle untouched until
        // the canvas is restored.
        canvas.clipOutRect(rect);
    }

    /**
     * Same call as i; both pass a null CancellationSignal.
     */
    public static Cursor z(ContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs) {
        return resolver.query(uri, projection, queryArgs, null);
    }
}
