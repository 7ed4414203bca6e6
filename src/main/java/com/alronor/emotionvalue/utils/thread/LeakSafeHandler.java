/*
 * Handler that dispatches messages only while the HandlerThread it was given is still reachable,
 * holding that thread weakly.
 */
package com.alronor.emotionvalue.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 *  这里可以获取到传递过来的线程（弱引用持有，线程被回收后不再处理消息）
 * */
public class LeakSafeHandler<T extends HandlerThread> extends Handler {
    private final WeakReference<T> mThread;


    /**
     * Binds to the calling thread's Looper, which must already exist.
     */
    public LeakSafeHandler(T thread) {
        mThread = new WeakReference<>(thread);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (mThread.get()!=null){
            super.handleMessage(msg);
        }
    }
}
