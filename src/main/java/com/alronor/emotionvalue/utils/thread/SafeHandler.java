/*
 * Handler forwarding messages to a weakly held Callback; the caller must keep a strong reference
 * or messages are silently dropped.
 */
package com.alronor.emotionvalue.utils.thread;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 *  以弱引用持有 Callback 的句柄对象，避免内存泄漏。
 *
 *  Callback 被回收后，收到的消息不再分发。
 * */


public class SafeHandler extends Handler {
    private final WeakReference<Callback> mCallbackRef;


    public SafeHandler(Callback callback) {
        mCallbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback callback = mCallbackRef.get();
        if (callback!=null){
            // The callback's boolean result is ignored.
            callback.handleMessage(msg);
        }
    }
}
