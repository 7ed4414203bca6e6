/*
 * R8 outline class that the shrinker placed in CameraX's package (androidx.camera.core.impl, which
 * the served camera-core does not hold): the helpers that the project's own files call
 * (WXEntryActivity, LogUtil2, WrappedThrowable, the HMS client-info classes), written from those
 * callers. Nothing of CameraX itself is in it.
 */
package androidx.camera.core.impl;

import android.util.Log;

public final class d_2 {

    private d_2() {
    }

    /** Logs the text begun in the builder, followed by the value, as an error under the tag. */
    public static void A(StringBuilder builder, String value, String tag) {
        builder.append(value);
        Log.e(tag, builder.toString());
    }

    /** The calling thread's stack, this method's frames first. */
    public static StackTraceElement[] D() {
        return Thread.currentThread().getStackTrace();
    }

    /** Ends a toString text: the last value and the closing character. */
    public static String o(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static StringBuilder u(String start) {
        return new StringBuilder(start);
    }
}
