/*
 * Thread factory that leaves each thread's creation to RequestPriorityManager.newPriorityThread.
 */
package app.threadpool;

import com.alronor.emotionvalue.network.priority.RequestPriorityManager;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return RequestPriorityManager.newPriorityThread(runnable);
    }
}
