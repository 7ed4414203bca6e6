package androidx.core.app;

/**
 * R8 outline class the shrinker left beside the app's notification code. Its one caller
 * (BadgeIntentService.setupNotificationChannel) hands q() nothing and takes nothing back before it
 * builds the channel through e_2.y, so there is no work the caller shows for it to do.
 */
public abstract class c {
    public static void q() {
    }
}
