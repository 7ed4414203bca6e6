/*
 * Stand-in for an R8 outline class that the shrinker placed in Rong Cloud IM's package
 * (io.rong.imkit.notification): the notification channels that the project's NotificationManager
 * registers, written from that caller (its channel ids, the priorities it gives each channel, and
 * the names its comments give them).
 */
package io.rong.imkit.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

public final class a_2 {

    private a_2() {
    }

    /** 普通通知渠道 */
    public static NotificationChannel w() {
        return new NotificationChannel("general_notifications", "普通通知", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** 合同通知渠道 */
    public static NotificationChannel y() {
        return new NotificationChannel("contract_notifications", "合同通知", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** 紧急通知渠道 */
    public static NotificationChannel b() {
        return new NotificationChannel("urgent_notifications", "紧急通知", NotificationManager.IMPORTANCE_HIGH);
    }

    /** 系统通知渠道 */
    public static NotificationChannel s() {
        return new NotificationChannel("system_notifications", "系统通知", NotificationManager.IMPORTANCE_LOW);
    }

    public static void o(NotificationChannel channel) {
        channel.setDescription("普通通知渠道");
    }

    public static void z(NotificationChannel channel) {
        channel.setDescription("合同通知渠道");
    }

    public static void A(NotificationChannel channel) {
        channel.setDescription("紧急通知渠道");
    }

    public static void D(NotificationChannel channel) {
        channel.setDescription("系统通知渠道");
    }

    public static void v(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void x(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /** The urgent channel lights in red. */
    public static void B(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
    }

    /** The urgent channel shows on the lock screen and vibrates. */
    public static void C(NotificationChannel channel) {
        channel.enableVibration(true);
        channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
    }
}
