/*
 * Masks text before it goes to the Android log and copies throwables with masked messages.
 * maskAlternate hides every second character that matches the pattern, and maskEvenIndexes hides
 * every character at an even index. concatMasked and maybeMask build the final message from those.
 * Each e, i, w and d overload first checks for empty input, and the e overloads pass the built
 * message, plus an optional masked copy of the throwable, to Log.e.
 */
package logging;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public final class LogUtils2 {
    /**
     * It is matched against one character at a time, so it accepts a single digit, an ASCII
     * letter, '|' (the bar inside the class is literal) or a character from U+4E00 to U+9FA5.
     */
    public static final Pattern VISIBLE_CHAR_PATTERN;
	
    static {
        VISIBLE_CHAR_PATTERN = Pattern.compile("[0-9]*[a-z|A-Z]*[一-\u9FA5]*");
    }
	
    // Replaces every second character matching the pattern with '*'.
    public static String maskAlternate(String text) {
        String result;
        // Null or empty input is returned as it is, so callers can get null back.
        if (TextUtils.isEmpty(text)) {
            return text;
        } else {
            int length = text.length();
            char mask = 42;
            // A one-character string becomes a single '*' (char 42) even when that character does
            // not match the pattern.
            if (1 == length) {
                return String.valueOf(mask);
            }
            StringBuilder builder = new StringBuilder(length);
            // matched counts pattern hits from 1, and only hits advance it, so non-matching
            // characters pass through without shifting the alternation; for "ab-cd" the hits a, b,
            // c and d get counts 1, 2, 3 and 4, giving "a*-c*".
            for (int index = 0, matched = 1; index < length; ++index) {
                char current = text.charAt(index);
                if (LogUtils2.VISIBLE_CHAR_PATTERN.matcher(String.valueOf(current)).matches()) {
                    if (matched % 2 == 0) {
                        current = mask;
                    }
                    ++matched;
                }
                builder.append(current);
            }
            result = builder.toString();
        }
        return result;
    }
	
    /**
     * Keeps the prefix as written and masks only the second part; null or empty parts are skipped,
     * so two empty parts give an empty string. For ("id=", "1234") the result is "id=1*3*".
     */
    public static String concatMasked(String prefix, String maskedPart) {
        StringBuilder builder = new StringBuilder(512);
        if (!(TextUtils.isEmpty(prefix))) {
            builder.append(prefix);
        }
        if (!(TextUtils.isEmpty(maskedPart))) {
            builder.append(LogUtils2.maskAlternate(maskedPart));
        }
        return builder.toString();
    }
	
    /**
     * Never returns null, unlike maskAlternate: a null or empty message yields an empty string,
     * which lets the throwable overloads log with no message.
     */
    public static String maybeMask(String message, boolean mask) {
        StringBuilder builder = new StringBuilder(512);
        if (!(TextUtils.isEmpty(message))) {
            if (mask) {
                builder.append(LogUtils2.maskAlternate(message));
            } else {
                builder.append(message);
            }
        }
        return builder.toString();
    }
	
    /**
     * Masks by position only and ignores the pattern, so "secret" becomes "*e*r*t" and a
     * one-character text becomes "*".
     */
    public static String maskEvenIndexes(String text) {
        String result;
        if (TextUtils.isEmpty(text)) {
            return text;
        } else {
            char[] chars = text.toCharArray();
            for (int index = 0; index < chars.length; ++index) {
                if (index % 2 == 0) {
                    chars[index] = '*';
                }
            }
            result = new String(chars);
        }
        return result;
    }
	
    // Copies the throwable and its causes, masking every message.
    public static Throwable getNewThrowable(Throwable throwable) {
        Throwable result;
        WrappedThrowable head;
        // A null throwable gives null.
        if (throwable == null) {
            result = null;
        } else {
            // Each level of the chain becomes a WrappedThrowable that keeps the original stack
            // trace and class name but carries a masked message, so printing the copy shows the
            // same frames without the clear text.
            head = new WrappedThrowable(throwable);
            head.setStackTrace(throwable.getStackTrace());
            head.setMessage(LogUtils2.maskEvenIndexes(throwable.getMessage()));
            Throwable cause = throwable.getCause();
            WrappedThrowable last = head;
            // Walks the cause chain and links each new copy under the previous one, so the copied
            // chain has the same depth and order as the original.
            while (cause != null) {
                WrappedThrowable next = new WrappedThrowable(cause);
                next.setStackTrace(cause.getStackTrace());
                next.setMessage(LogUtils2.maskEvenIndexes(cause.getMessage()));
                last.setCause(next);
                cause = cause.getCause();
                last = next;
            }
            result = head;
        }
        return result;
    }
	
    /**
     * Logs only when the message is non-empty; mask chooses between maskAlternate and the text as
     * given.
     */
    public static void e(String tag, String message, boolean mask) {
        if(!TextUtils.isEmpty(message)) {
            Log.e(tag, LogUtils2.maybeMask(message, mask));
        }
    }
	
    public static void i(String tag, String message, boolean mask) {
        if(!TextUtils.isEmpty(message)) {
            LogUtils2.maybeMask(message, mask);
        }
    }
    public static void w(String tag, String message, boolean mask) {
        if(!TextUtils.isEmpty(message)) {
            LogUtils2.maybeMask(message, mask);
        }
    }

    /**
     * Logs when either part is non-empty; the prefix is never masked, only maskedPart.
     */
    public static void e(String tag, String prefix, String maskedPart) {
        if(!TextUtils.isEmpty(prefix) || !TextUtils.isEmpty(maskedPart)) {
            Log.e(tag, LogUtils2.concatMasked(prefix, maskedPart));
        }
    }
	
    public static void i(String tag, String prefix, String maskedPart) {
        if(!TextUtils.isEmpty(prefix) || !TextUtils.isEmpty(maskedPart)) {
            LogUtils2.concatMasked(prefix, maskedPart);
        }
    }
	
    public static void w(String tag, String prefix, String maskedPart) {
        if(!TextUtils.isEmpty(prefix) || !TextUtils.isEmpty(maskedPart)) {
            LogUtils2.concatMasked(prefix, maskedPart);
        }
    }

    /**
     * Same as the three-argument e with a masked copy of the throwable attached; if both parts are
     * empty, nothing is logged even when a throwable is given.
     */
    public static void e(String tag, String prefix, String maskedPart, Throwable throwable) {
        if(!TextUtils.isEmpty(prefix) || !TextUtils.isEmpty(maskedPart)) {
            Log.e(tag, LogUtils2.concatMasked(prefix, maskedPart), LogUtils2.getNewThrowable(throwable));
        }
    }

    public static void i(String tag, String prefix, String maskedPart, Throwable throwable) {
        if(!TextUtils.isEmpty(prefix) || !TextUtils.isEmpty(maskedPart)) {
            LogUtils2.concatMasked(prefix, maskedPart);
            LogUtils2.getNewThrowable(throwable);
        }
    }
	
    public static void w(String tag, String prefix, String maskedPart, Throwable throwable) {
        if(!TextUtils.isEmpty(prefix) || !TextUtils.isEmpty(maskedPart)) {
            LogUtils2.concatMasked(prefix, maskedPart);
            LogUtils2.getNewThrowable(throwable);
        }
    }

    public static void d(String tag, String message, boolean mask) {
        if(!TextUtils.isEmpty(message)) {
            LogUtils2.maybeMask(message, mask);
        }
    }

    /**
     * The message is never masked here.
     */
    public static void e(String tag, String message) {
        if(!TextUtils.isEmpty(message)) {
            Log.e(tag, LogUtils2.maybeMask(message, false));
        }
    }

    public static void i(String tag, String message) {
        if(!TextUtils.isEmpty(message)) {
            LogUtils2.maybeMask(message, false);
        }
    }
	
    public static void w(String tag, String message) {
        if(!TextUtils.isEmpty(message)) {
            LogUtils2.maybeMask(message, false);
        }
    }
	
    public static void d(String tag, String prefix, String maskedPart) {
        if(!TextUtils.isEmpty(prefix) || !(TextUtils.isEmpty(maskedPart))) {
            LogUtils2.concatMasked(prefix, maskedPart);
        }
    }

    /**
     * A throwable alone is enough to log, with an empty message from maybeMask; the throwable copy
     * has its messages masked whatever mask is set to.
     */
    public static void e(String tag, String message, Throwable throwable, boolean mask) {
        if(!TextUtils.isEmpty(message) || throwable != null) {
            Log.e(tag, LogUtils2.maybeMask(message, mask), LogUtils2.getNewThrowable(throwable));
        }
    }
	
    public static void i(String tag, String message, Throwable throwable, boolean mask) {
        if(!TextUtils.isEmpty(message) || throwable != null) {
            LogUtils2.maybeMask(message, mask);
            LogUtils2.getNewThrowable(throwable);
        }
    }
    public static void w(String tag, String message, Throwable throwable, boolean mask) {
        if(!TextUtils.isEmpty(message) || throwable != null) {
            LogUtils2.maybeMask(message, mask);
            LogUtils2.getNewThrowable(throwable);
        }
    }

    public static void d(String tag, String prefix, String maskedPart, Throwable throwable) {
        if(!TextUtils.isEmpty(prefix) || !(TextUtils.isEmpty(maskedPart))) {
            LogUtils2.concatMasked(prefix, maskedPart);
            LogUtils2.getNewThrowable(throwable);
        }
    }

    /**
     * Shorthand for the four-argument e with mask false; the throwable copy still has its messages
     * masked.
     */
    public static void e(String tag, String message, Throwable throwable) {
        if(!TextUtils.isEmpty(message) || throwable != null) {
            Log.e(tag, LogUtils2.maybeMask(message, false), LogUtils2.getNewThrowable(throwable));
        }
    }

    public static void i(String tag, String message, Throwable throwable) {
        if(!TextUtils.isEmpty(message) || throwable != null) {
            LogUtils2.maybeMask(message, false);
            LogUtils2.getNewThrowable(throwable);
        }
    }
	
    public static void w(String tag, String message, Throwable throwable) {
        if(!TextUtils.isEmpty(message) || throwable != null) {
            LogUtils2.maybeMask(message, false);
            LogUtils2.getNewThrowable(throwable);
        }
    }
	
    public static void d(String tag, String message) {
        if(!TextUtils.isEmpty(message)) {
            LogUtils2.maybeMask(message, false);
        }
    }

    /**
     * This overload requires a non-empty message, so a throwable alone is ignored.
     */
    public static void d(String tag, String message, Throwable throwable, boolean mask) {
        if(!TextUtils.isEmpty(message)) {
            LogUtils2.maybeMask(message, mask);
            LogUtils2.getNewThrowable(throwable);
        }
    }
	
    public static void d(String tag, String message, Throwable throwable) {
        if(!TextUtils.isEmpty(message) || throwable != null) {
            LogUtils2.maybeMask(message, false);
            LogUtils2.getNewThrowable(throwable);
        }
    }
}
