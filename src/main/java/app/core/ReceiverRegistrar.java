/*
 * Registers broadcast receivers and passes flags to the system only on API 33 and later. One path
 * lazily starts a shared "handle_receiver" HandlerThread, so onReceive runs off the main thread.
 * getTaskHandler lazily starts a separate "receiver_task" thread. Both handlers use double-checked
 * locking on volatile fields, so each thread is created once.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

public final class ReceiverRegistrar {
    public static volatile Handler receiverHandler;
    public static volatile Handler taskHandler;
    public static final Object handlerLock = new Object();

    /**
     * Registers with no permission on the shared receiver thread.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return registerOnWorkerThread(context, receiver, filter, null, flags);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler) {
        // Default flags are RECEIVER_EXPORTED; flags are only passed on to the system from API 33.
        return registerReceiver(context, receiver, filter, permission, handler, Context.RECEIVER_EXPORTED);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        // Returns null without registering if any of these three arguments is null.
        if (context == null || receiver == null || filter == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, permission, handler, flags);
        }
        // Below API 33 the flags are dropped.
        return context.registerReceiver(receiver, filter, permission, handler);
    }

    /**
     * 在共享的独立工作线程上注册广播接收器
     */
    public static Intent registerOnWorkerThread(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
        // The volatile read skips the lock once the handler exists. The check inside the lock
        // stops two callers from each starting a thread.
        if (receiverHandler == null) {
            synchronized (ReceiverRegistrar.class) {
                if (receiverHandler == null) {
                    // Threads started here are never quit by this class and run for the life of
                    // the process.
                    HandlerThread handlerThread = new HandlerThread("handle_receiver");
                    handlerThread.start();
                    receiverHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return registerReceiver(context, receiver, filter, permission, receiverHandler, flags);
    }

    public static Handler getTaskHandler() {
        if (taskHandler == null) {
            // Uses handlerLock, not the class lock used for receiverHandler, so the two creations
            // do not block each other.
            synchronized (handlerLock) {
                if (taskHandler == null) {
                    HandlerThread handlerThread = new HandlerThread("receiver_task");
                    handlerThread.start();
                    taskHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return taskHandler;
    }
}
