/* Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: only the members this
 * project calls. Asks the Activity for the permissions not yet held (through its activity-result
 * registry) and reports those granted to onGranted and those refused to onDenied, with doNotAskAgain
 * when the system will no longer ask. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor = new IPermissionInterceptor() {
    };

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) this.permissions.add(permission);
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        if (activity == null) throw new IllegalArgumentException("XXPermissions needs an Activity");
        interceptor.launchPermissionRequest(activity, new ArrayList<>(permissions), callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            // Every name goes through checkSelfPermission, whereas the library checks special
            // permissions such as overlay or all-files access in their own ways.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Opens the app's page in the system settings, where permissions can be switched on. */
    public static void startPermissionActivity(Context context) {
        startPermissionActivity(context, Collections.emptyList());
    }

    /**
     * The permissions list is ignored and the app's details page always opens, whereas the library
     * picks the settings page that fits the permissions given.
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = settingsIntent(context);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions, int requestCode) {
        activity.startActivityForResult(settingsIntent(activity), requestCode);
    }

    private static Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    /** Asks the system for the permissions not yet granted, then calls back. */
    static void launch(Activity activity, List<String> all, OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : all) {
            if (!isGranted(activity, permission)) missing.add(permission);
        }
        // An Activity that is not a ComponentActivity is never asked, so its missing permissions
        // are reported as denied at once, whereas the library can request from any Activity.
        if (missing.isEmpty() || !(activity instanceof ComponentActivity)) {
            report(activity, all, callback);
            return;
        }
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "xxpermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    report(activity, all, callback);
                });
        holder[0].launch(missing.toArray(new String[0]));
    }

    private static void report(Activity activity, List<String> all, OnPermissionCallback callback) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : all) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!activity.shouldShowRequestPermissionRationale(permission)) doNotAskAgain = true;
            }
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, doNotAskAgain);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
