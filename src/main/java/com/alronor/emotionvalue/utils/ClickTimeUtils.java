/*
 * Debounces clicks with one shared instance that remembers the last accepted click time.
 * checkClick accepts a click only when more than SPACE_TIME ms separate it from that time.
 */
package com.alronor.emotionvalue.utils;

public class ClickTimeUtils {

    private long time;

    private static ClickTimeUtils instance;

    /**
     * 默认两次点击间隔事件毫秒
     */
    public static final int SPACE_TIME = 500;

    private ClickTimeUtils() {
        // Starting the clock 501 ms in the past lets the very first check pass.
        time = System.currentTimeMillis() - SPACE_TIME - 1;
    }

    public static synchronized ClickTimeUtils getInstance() {
        if (instance == null) {
            instance = new ClickTimeUtils();
        }
        return instance;
    }

    public boolean checkClick() {
        long nie = System.currentTimeMillis();

        /*两次点击事件间隔时间大于1次有效时间，允许触发调用方法。更新点击事件时间*/
        if (Math.abs(nie - time) > SPACE_TIME) {
            time = nie;

            return true;
        } else {
            return false;
        }
    }
}
