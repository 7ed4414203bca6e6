/*
 * Static helpers that install EmojiExcludeFilter on an EditText through setFilters, which replaces
 * the field's existing filters. Three helpers use the default non-strict mode.
 * setupMultipleFilters also caps the field at 100 characters, and setupStrictEmojiFilter turns
 * strict mode on.
 */
package com.alronor.emotionvalue.view.common;

import android.text.InputFilter;
import android.widget.EditText;

public class EmojiFilterUsageExample {

    public static void setupBasicEmojiFilter(EditText editText) {
        InputFilter[] filters = new InputFilter[]{new EmojiExcludeFilter()};
        editText.setFilters(filters);
    }

    public static void setupDynamicEmojiFilter(EditText editText) {
        InputFilter[] filters = new InputFilter[]{new EmojiExcludeFilter()};
        editText.setFilters(filters);
    }

    public static void setupMultipleFilters(EditText editText) {
        int maxLength = 100;
        // Filters run in array order, so the length limit counts the characters left after emoji
        // removal.
        InputFilter[] filters = new InputFilter[]{new EmojiExcludeFilter(), new InputFilter.LengthFilter(maxLength)};
        editText.setFilters(filters);
    }

    public static void setupStrictEmojiFilter(EditText editText) {
        InputFilter[] filters = new InputFilter[]{new EmojiExcludeFilter(true)};
        editText.setFilters(filters);
    }
}
