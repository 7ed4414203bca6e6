/*
 * Starts a permission request through TTDelegateActivity and later routes its completion back to
 * the caller. requestPermissions stores the callback in a static map under a time-based id, then
 * hands that id to TTDelegateActivity.z. One of the two notify methods must then be called with
 * the same id. It removes the entry, so a stored callback fires at most once.
 */
package app.callback;

import android.text.TextUtils;

import androidx.core.app.d_2;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

import java.util.Map;

import app.download.DownloadGlobals;

public abstract class PermissionDispatcher {
    // Pending callbacks keyed by request id
    public static final Map callbacks = d_2.r();

    public static boolean hasPermission(String perm) {
        return DownloadGlobals.getPermissionChecker().hasPermission(DownloadGlobals.getContext(), perm);
    }

    public static void requestPermissions(final String[] perms, final ResultCallback callback) {
        if (perms == null || perms.length <= 0) return;
        // The current time serves as the request id
        final String id = String.valueOf(System.currentTimeMillis());
        if (!TextUtils.isEmpty(id) && callback != null) callbacks.put(id, callback);
        TTDelegateActivity.z(id, perms);
    }

    public static void notifyFinished(final String id) {
        if (TextUtils.isEmpty(id)) return;
        // Because the entry is removed rather than read, a second notify for the same id finds
        // nothing and returns without calling anything.
        final ResultCallback cb = !TextUtils.isEmpty(id) ? ((ResultCallback) callbacks.remove(id)) : null;
        if (cb == null) return;
        cb.onResult();
    }

    public static void notifyFinishedWithResult(final String id, String value) {
        if (TextUtils.isEmpty(id)) return;
        final ResultCallback cb = !TextUtils.isEmpty(id) ? ((ResultCallback) callbacks.remove(id)) : null;
        if (cb == null) return;
        cb.onResultWithValue(value);
    }
}
