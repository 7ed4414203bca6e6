/*
 * Static pass-throughs to android.util.Log for the debug, info, warning and error levels, each
 * with and without a Throwable; the tag is passed unchanged.
 */
package com.alronor.emotionvalue.utils;

import android.util.Log;

/**
 * 日志工具类，转发到 android.util.Log
 */
public class MyLogUtils {

    private MyLogUtils() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null"; every method below does the
        // same.
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, String.valueOf(msg), tr);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
