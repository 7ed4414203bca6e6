/*
 * Input filter that strips unwanted characters from text typed or pasted into a field before it is
 * stored. filter walks the incoming range one char at a time and drops each char that
 * shouldFilterChar flags. Flagged chars are every UTF-16 surrogate (so both halves of a
 * supplementary-plane emoji), characters of type OTHER_SYMBOL and a few zero-width characters,
 * plus extra checks when strictMode is on. strictMode can be changed at any time and applies from
 * the next filter call.
 */
package com.alronor.emotionvalue.view.common;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

import java.util.Objects;

public class EmojiExcludeFilter implements InputFilter {

    private static final String TAG = "EmojiExcludeFilter";

    private boolean strictMode = false;

    public EmojiExcludeFilter() {
        this.strictMode = false;
    }

    public EmojiExcludeFilter(boolean strictMode) {
        this.strictMode = strictMode;
    }

    private boolean isEmojiChar(char c) {
        String str = String.valueOf(c);
        return str.matches("");
    }

    private boolean isEmojiUnicodeRange(char c) {
        return (c >= 0x1F600 && c <= 0x1F64F) || (c >= 0x1F300 && c <= 0x1F5FF) || (c >= 0x1F680 && c <= 0x1F6FF) || (c >= 0x1F700 && c <= 0x1F77F) || (c >= 0x1F780 && c <= 0x1F7FF) || (c >= 0x1F800 && c <= 0x1F8FF) || (c >= 0x1F900 && c <= 0x1F9FF) || (c >= 0x1FA00 && c <= 0x1FA6F) || (c >= 0x1FA70 && c <= 0x1FAFF) || (c >= 0x2600 && c <= 0x26FF) || (c >= 0x2700 && c <= 0x27BF) || (c >= 0xFE00 && c <= 0xFE0F) || (c >= 0x1F000 && c <= 0x1F02F) || (c >= 0x1F0A0 && c <= 0x1F0FF);
    }

    private boolean isSpecialChar(char c) {
        // Zero-width characters: U+FEFF, zero-width space, zero-width non-joiner, zero-width
        // joiner and word joiner; these are checked in both modes.
        return c == 0xFEFF || c == 0x200B || c == 0x200C || c == 0x200D || c == 0x2060;
    }

    /**
     * Invalid ranges make filter return null, which under the InputFilter contract keeps the input
     * unchanged; an empty source, as in a deletion, fails the start >= length test and so passes
     * through untouched.
     */
    private boolean isValidParameters(CharSequence source, int start, int end) {
        if (source == null) {
            return false;
        }
        if (start < 0 || end < 0 || start > end) {
            return false;
        }
        if (start >= source.length() || end > source.length()) {
            return false;
        }
        return true;
    }

    private boolean shouldFilterChar(char c) {
        try {
            int type = Character.getType(c);
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return true;
            }
            if (strictMode) {
                if (isEmojiUnicodeRange(c)) {
                    return true;
                }
                if (isEmojiChar(c)) {
                    return true;
                }
            }
            if (isSpecialChar(c)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            if (!isValidParameters(source, start, end)) {
                Objects.toString(source);
                return null;
            }
            // Example: source "a😀b" has four chars; both surrogate halves of the emoji are
            // skipped, hasFiltered becomes true and "ab" is returned.
            StringBuilder filteredBuilder = new StringBuilder();
            boolean hasFiltered = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (shouldFilterChar(c)) {
                    hasFiltered = true;
                    continue;
                }
                filteredBuilder.append(c);
            }
            // Everything was removed, and an empty result tells the framework to insert nothing.
            if (hasFiltered && filteredBuilder.length() == 0) {
                return "";
            }
            if (hasFiltered) {
                return filteredBuilder.toString();
            }
            // Nothing was removed, and null keeps the original source together with any spans it
            // carries.
            return null;
        } catch (Exception e) {
            Log.e(TAG, "Error in EmojiExcludeFilter.filter()", e);
            return null;
        }
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }
}
