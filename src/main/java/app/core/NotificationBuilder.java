/*
 * Extends the platform notification builder with a prepareBuild hook that runs just before each
 * build, color setting from a color string, and resource id lookup by name in the app's own
 * package. The addExtras and setCustomContentView overrides forward to methods that call the
 * platform versions and return this builder as a NotificationBuilder. This keeps chained calls on
 * this type.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.util.Map;

import logging.Log2;

public class NotificationBuilder extends Notification.Builder {

    public final Context context;

    public NotificationBuilder(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Notification.Builder addExtras(Bundle extras) {
        return addExtrasBundle(extras);
    }

    @Override
    public Notification build() {
        prepareBuild();
        return super.build();
    }

    /**
     * Parses the string with Color.parseColor and applies it by calling setColor reflectively. An
     * empty string is skipped, and a bad color string or a failed call is only logged, with the
     * builder returned either way.
     */
    public NotificationBuilder applyColorString(String colorStr) {
        if (!TextUtils.isEmpty(colorStr)) {
            try {
                Object[] paramValues = {Color.parseColor(colorStr)};
                ReflectUtil.callMethod(this, "setColor", paramValues);
            } catch (Exception e) {
                Log2.d("fail to set color. " + e);
            }
        }
        return this;
    }

    @Override
    public Notification.Builder setCustomContentView(RemoteViews view) {
        return setCustomContentViewCompat(view);
    }

    public void prepareBuild() {
    }

    /**
     * Returns 0 for an empty name without querying; getIdentifier itself also returns 0 when no
     * resource matches.
     */
    public int getResourceId(Resources resources, String name, String type, String packageName) {
        int resId = 0;
        if (!TextUtils.isEmpty(name)) {
            resId = resources.getIdentifier(name, type, packageName);
        }
        return resId;
    }

    public NotificationBuilder withExtras(Map<String, String> extras) {
        return this;
    }

    public final int findIdByName(String name) {
        return getResourceId(context.getResources(), name, "id", context.getPackageName());
    }

    public NotificationBuilder addExtrasBundle(Bundle extras) {
        super.addExtras(extras);
        return this;
    }

    public NotificationBuilder setCustomContentViewCompat(RemoteViews view) {
        super.setCustomContentView(view);
        return this;
    }
}
