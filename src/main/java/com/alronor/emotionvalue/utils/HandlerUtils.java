/*
 * A lazily created singleton whose methods pass delayed empty messages and message removal to a
 * Handler, doing nothing when the Handler is null; it keeps no state besides its own instance.
 */
package com.alronor.emotionvalue.utils;

import android.os.Handler;

/**
 * Handler 消息的判空封装
 */
public class HandlerUtils {

    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile HandlerUtils instance;

    private HandlerUtils() {
    }

    public static HandlerUtils getInstance() {
        if (instance == null) {
            synchronized (HandlerUtils.class) {
                if (instance == null) {
                    instance = new HandlerUtils();
                }
            }
        }
        return instance;
    }

    public void sendEmptyMessageDelayed(Handler handler, int what, long delayMillis) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    public void removeMessages(Handler handler, int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }

    /**
     * token 为 null 时移除该 Handler 的全部回调和消息
     */
    public void removeCallbacksAndMessagesEmpty(Handler handler, Object token) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(token);
        }
    }
}
