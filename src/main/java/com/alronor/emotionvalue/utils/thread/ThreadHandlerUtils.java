/*
 * Static helpers queuing Runnables on one shared main-looper Handler, or starting them on new
 * threads.
 */
package com.alronor.emotionvalue.utils.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadHandlerUtils {

    private ThreadHandlerUtils(){
        throw  new UnsupportedOperationException("cannot be instantiated");
    }

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable r){
//                  此处的post 方法是向主线程 Handler关联的消息队列里面，添加一条 Runnable 消息。  执行每个Runnable消息的run方法
        sHandler.post(r);
    }

    public static void runOnMainThreadDelayed(Runnable r,long delayMills){
        sHandler.postDelayed(r,delayMills);
    }

    public static void runOnAsyncThread(Runnable r){
        // A new Thread per call, beyond reach of removeRunnable.
        new Thread(r).start();
    }

    public static void removeRunnable(Runnable r){
        sHandler.removeCallbacks(r);
    }

    public static void removeAllRunnable(){
        // A null token clears every pending callback and message on the shared handler, whoever
        // posted them.
        sHandler.removeCallbacksAndMessages(null);
    }
}
