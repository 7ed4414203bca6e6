/*
 * Wraps one private SharedPreferences file named "app_info" in a lazily created singleton with
 * typed get and put helpers. The Context passed to the first getInstance call opens the file, and
 * contexts passed in later calls are not used. Each write goes through its own editor and apply(),
 * which updates the in-memory values at once and saves to disk in the background, so a get right
 * after a put sees the new value.
 */
package com.alronor.emotionvalue.lauguage;

import android.content.Context;
import android.content.SharedPreferences;

public class CommSharedUtil {
    private static final String SHARED_PATH = "app_info";
    private SharedPreferences sharedPreferences;
    private static CommSharedUtil helper;

    private CommSharedUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE);
    }

    public static CommSharedUtil getInstance(Context context) {
        if (helper == null) {
            helper = new CommSharedUtil(context);
        }
        return helper;
    }

    public boolean getBoolean(String key, boolean def) {
        return sharedPreferences.getBoolean(key, def);
    }

    /**
     * A missing key reads as 0, which for the saved language is LANGUAGE_SYSTEM.
     */
    public int getInt(String key) {
        return sharedPreferences.getInt(key,0);
    }
    public int getInt(String key,int value) {
        return sharedPreferences.getInt(key,value);
    }



    /**
     * Returns null when the key is absent.
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }
}
