/*
 * Gates Android log output behind one static level and writes debug and error messages through
 * android.util.Log, choosing a tag when none is given. Each write first passes isLoggable;
 * throwables become text through the shared StackTraceTrimmer and then take the error path.
 */
package app.log.trace;

import android.util.Log;

import com.bytedance.rpc.log.LogLevel;
import com.bytedance.sdk.djx.proguard3.c.d_2;

public final class LogUtil2 {
    public static LogLevel level;

    public static void setLevel(LogLevel levelNew) {
        if(levelNew != null) {
            level = levelNew;
        }

    }

    public static final boolean isEnabled() {
        return level.log();
    }

    public static boolean isLoggable(LogLevel level) {
        // The parameter shadows the field, hence LogUtil2.level. Null is never loggable; otherwise
        // the message level's ordinal must be at least the configured level's ordinal.
        return level == null?false:isEnabled() && LogUtil2.level.ordinal() <= level.ordinal();
    }

    public static final boolean isDebugEnabled() {
        return isLoggable(LogLevel.DEBUG);
    }

    public static void logDebug(CharSequence viewType) {
        logDebugWithTag((String)null, viewType);
    }

    public static void logDebugWithTag(String tag, CharSequence viewType) {
        // The tag is resolved only after both checks pass, so suppressed messages skip the tag
        // lookup.
        if(isLoggable(LogLevel.DEBUG) && d_2.b(viewType)) {
            tag = resolveTag(tag);
            Log.d(tag, viewType.toString());
        }

    }

    public static final boolean isErrorEnabled() {
        return isLoggable(LogLevel.ERROR);
    }

    public static void logError(CharSequence viewType) {
        logError((String)null, viewType);
    }

    public static void logError(String tag, CharSequence viewType) {
        if(isLoggable(LogLevel.ERROR) && d_2.b(viewType)) {
            tag = resolveTag(tag);
            Log.e(tag, viewType.toString());
        }

    }

    public static void logThrowable(Throwable th) {
        logThrowableDetailed(th, false);
    }

    public static void logThrowableDetailed(Throwable th, boolean detailed) {
        if(th != null && isLoggable(LogLevel.ERROR)) {
            String tag = resolveTag((String)null);
            String message = StackTraceTrimmer.getInstance().formatWithThreadName(th);
            // A null tag falls back to "error", and logError then checks the level again before
            // writing.
            logError(tag == null?"error":tag, message);
        }

    }

    // Without a tag, derive one from the caller's source file name
    public static String resolveTag(String tag) {
        if(!d_2.c(tag)) {
            return tag;
        } else {
            if(tag == null && d_2.b("tt-rpc")) {
                tag = "tt-rpc";
            } else {
                StackTraceElement[] elements = androidx.camera.core.impl.d_2.D();

                for(int n = 2; n < 4; ++n) {
                    StackTraceElement element = elements[n];
                    if(!LogUtil2.class.getName().equals(element.getClassName())) {
                        tag = element.getFileName();
                        // Strips the extension, so "MainActivity.java" gives "MainActivity"; a
                        // name with no dot or a leading dot is kept whole. If the frames at
                        // positions 2 and 3 both belong to LogUtil2, the tag stays as it was
                        // passed in.
                        int idx = tag == null?-1:tag.lastIndexOf(46);
                        if(idx > 0) {
                            tag = tag.substring(0, idx);
                        }
                        break;
                    }
                }
            }

            return tag;
        }
    }

    static {
        level = LogLevel.DEBUG;
    }
}
