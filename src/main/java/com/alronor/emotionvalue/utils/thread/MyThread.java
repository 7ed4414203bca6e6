/*
 * HandlerThread that builds a LeakSafeHandler on its own looper and empties that handler's queue
 * on quit.
 */
package com.alronor.emotionvalue.utils.thread;

import android.os.HandlerThread;

import com.blankj.utilcode.util.LogUtils;

public class  MyThread extends HandlerThread {

    /**
     * Set on the looper thread, read by quit's caller; null before onLooperPrepared.
     */
    private volatile LeakSafeHandler<MyThread> mHandler;

    @Override
    public boolean quit() {
        LeakSafeHandler<MyThread> handler = mHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        LogUtils.d("MyThread", "quit");
        return super.quit();
    }

    @Override
    public void run() {
        // Blocks running the loop, so the log below follows quit.
        super.run();
        LogUtils.d("MyThread", "run");
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        mHandler = new LeakSafeHandler<>(this);
        LogUtils.d("MyThread", "onLooperPrepared");
    }

    public MyThread() {
        super("MyThread");
    }
}
