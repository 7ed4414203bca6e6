/*
 * Installs one process-wide default uncaught exception handler and keeps the handler it replaced.
 * Each crash passes through an optional interceptor, an inspection step per registered listener
 * and the report callback, and is then chained to the extra handlers and the replaced handler.
 * getInstance must run first to install the handler, and setCallback must be called before a crash
 * for anything to be reported. Custom non-crash reports take a separate path: reportCustomCrash
 * queues a task on the shared executor instead of doing work on the caller's thread.
 */
package app.crash;

import android.os.SystemClock;

import app.init.CrashInterceptor;
import app.init.GlobalState;
import app.thread.TaskExecutor;
import app.util.ErrorLog;
import app.util.ThrowableUtils;

import com.bytedance.sdk.component.utils.wp;

import java.util.HashSet;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created by the first getInstance call and returned on every later call.
     */
    public static CrashHandler instance;
    public CrashCallback callback;
    /**
     * The default handler that was in place before this one was installed; notifyHandlers calls it
     * after all extra handlers.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Extra handlers that run before defaultHandler; because this is a set, a handler added twice
     * runs once, and the order is unspecified.
     */
    public HashSet handlers;
    /**
     * Uptime in milliseconds of the last crash that was processed, used for the 20 second
     * throttle; it starts at -1.
     */
    public long lastCrashTime;

    /**
     * Null data is dropped; otherwise the report is built and uploaded later, on the executor's
     * thread.
     */
    public static void reportCustomCrash(String data) {
        if (data == null) {
            return;
        }
        TaskExecutor.getInstance().execute(new CustomJavaReportTask(data));
    }

    /**
     * Each extra handler's failure is swallowed separately, so one failing handler cannot stop the
     * rest or the final call to defaultHandler.
     */
    public final void notifyHandlers(Thread thread, Throwable throwable) {
        try {
            for (Thread.UncaughtExceptionHandler handler : (HashSet<Thread.UncaughtExceptionHandler>) handlers) {
                try {
                    handler.uncaughtException(thread, throwable);
                } catch (Throwable e1) {
                }
            }
            defaultHandler.uncaughtException(thread, throwable);
        } catch (Throwable e1) {
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Ignore a crash that follows the previous one within 20 seconds
        if (SystemClock.uptimeMillis() - lastCrashTime < 20000) {
            return;
        }
        // Wall-clock time is taken for the report, while uptime, which clock changes do not
        // affect, drives the throttle.
        long currentTimeMillis = System.currentTimeMillis();

        {
            try {
                // Recorded before any other work, so a crash thrown while this one is handled
                // falls inside the 20 second window and is ignored.
                lastCrashTime = SystemClock.uptimeMillis();
                CrashInterceptor crashCallback = GlobalState.getRegistry().getCrashInterceptor();
                 {
                    // Starts as true, so the crash is still reported when there is no interceptor
                    // or when the interceptor throws.
                    boolean handled = true;
                     if (crashCallback != null) {
                        try {
                            handled = crashCallback.handleException(throwable, thread);
                        } catch (Throwable e1) {
                        }
                    }
                     // An interceptor that returns false skips inspection and reporting, and the
                     // crash goes straight to the chained handlers.
                     if (!handled) {
                        notifyHandlers(thread, throwable);
                        return;
                    }
                     // ThrowableUtils.inspect runs once for each registered listener; its failures
                     // are logged as warnings and do not stop reporting.
                     for (Object o : GlobalState.getRegistry().getCrashListeners()) {
                        try {
                            ThrowableUtils.inspect(throwable);
                        } catch (Throwable e1) {
                            ErrorLog.warn(e1);
                        }
                    }
                     if (handled) {
                        CrashCallback localCallback = callback;
                         // The callback must be a JavaCrashReporter: any other implementation
                         // throws ClassCastException here, and the outer catch logs it before
                         // chaining.
                         if (localCallback != null && ((JavaCrashReporter)localCallback).shouldReport(throwable)) {
                            ((JavaCrashReporter)callback).reportJavaCrash(currentTimeMillis, thread, throwable);
                            wp.z("crash_dispatcher", "end dispose " + throwable);
                        }
                    }
                }
            } catch (Throwable e1) {
                try {
                    // The finally block makes sure the crash is still chained even if logging this
                    // error throws.
                    ErrorLog.error(e1);
                }
                finally {
                    notifyHandlers(thread, throwable);
                }
                return;
            }
            // On the normal path, the crash still reaches the extra handlers and the previous
            // handler after it has been reported.
            notifyHandlers(thread, throwable);
        }
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            CrashHandler crashHandler = new CrashHandler();
            crashHandler.handlers = new HashSet();
            crashHandler.lastCrashTime = -1;
            // Captured before the replacement so that crashes can be passed on to it; it is null
            // if no default handler was set.
            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (defaultUncaughtExceptionHandler != crashHandler) {
                Thread.setDefaultUncaughtExceptionHandler(crashHandler);
                if (crashHandler.defaultHandler == null) {
                    crashHandler.defaultHandler = defaultUncaughtExceptionHandler;
                } else {
                    crashHandler.handlers.add(defaultUncaughtExceptionHandler);
                }
            }
            instance = crashHandler;
        }
        return instance;
    }

    public void setCallback(CrashCallback callback) {
        this.callback = callback;
    }
}
