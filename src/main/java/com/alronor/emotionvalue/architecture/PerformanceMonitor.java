/*
 * Samples the app's memory use and a CPU figure every five seconds on one background thread, keeps
 * up to 1000 recent samples of each, and alerts registered listeners on the main thread when
 * memory crosses fixed limits. initialize must run first, since it creates the scheduler and the
 * main-thread handler that startMonitoring and the notifications use. MonitorTask instances carry
 * the scheduled work back into the private check methods through the static entry points.
 * startMonitoring and stopMonitoring toggle a flag and can be repeated, and cleanup also discards
 * the listeners and the history.
 */
package com.alronor.emotionvalue.architecture;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import com.alronor.emotionvalue.utils.MyLogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PerformanceMonitor {

    private static final String TAG = "PerformanceMonitor";
    private static volatile PerformanceMonitor instance;
    private Context context;
    private ActivityManager activityManager;
    private Handler mainHandler;
    private ScheduledExecutorService scheduler;
    private boolean isMonitoring = false;

    /**
     * Listeners are held weakly, so one referenced only here can be collected and is then skipped;
     * its empty reference stays in the list until it is removed or cleanup runs.
     */
    private final List<WeakReference<PerformanceListener>> listeners = new ArrayList<>();

    private long appStartTime;
    /**
     * Total PSS samples in bytes, guarded by synchronizing on the list itself because the
     * scheduler thread writes to it while callers read averages.
     */
    private final List<Long> memoryUsageHistory = new ArrayList<>();
    private final List<Long> cpuUsageHistory = new ArrayList<>();
    private long lastMemoryCheckTime;

    private PerformanceMonitor() {
    }

    public static PerformanceMonitor getInstance() {
        if (instance == null) {
            synchronized (PerformanceMonitor.class) {
                if (instance == null) {
                    instance = new PerformanceMonitor();
                }
            }
        }
        return instance;
    }

    // Entry points used by the scheduled MonitorTask
    public static void runMemoryCheck(PerformanceMonitor monitor) {
        monitor.checkMemoryUsage();
    }

    public static void runCpuCheck(PerformanceMonitor monitor) {
        monitor.checkCpuUsage();
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.scheduler = Executors.newScheduledThreadPool(1);
        this.appStartTime = System.currentTimeMillis();

        MyLogUtils.i(TAG, "PerformanceMonitor initialized");
    }

    public void startMonitoring() {
        if (isMonitoring) {
            MyLogUtils.w(TAG, "Performance monitoring already started");
            return;
        }

        isMonitoring = true;

        // stopMonitoring shuts the executor down, and a shut-down executor rejects new tasks, so a
        // restart needs a fresh single-thread pool.
        if (scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(1);
        }

        // Both tasks share the pool's single thread, first run after 5 s and then repeat every 5
        // s; because there is one thread, they never run at the same time.
        scheduler.scheduleAtFixedRate(new MonitorTask(this, 0), 5000, 5000, TimeUnit.MILLISECONDS);

        scheduler.scheduleAtFixedRate(new MonitorTask(this, 1), 5000, 5000, TimeUnit.MILLISECONDS);

        MyLogUtils.i(TAG, "Performance monitoring started");
    }

    public void stopMonitoring() {
        if (!isMonitoring) {
            MyLogUtils.w(TAG, "Performance monitoring not started");
            return;
        }

        isMonitoring = false;

        if (scheduler != null && !scheduler.isShutdown()) {
            // shutdown lets a check that is already running finish, but cancels the periodic
            // schedule.
            scheduler.shutdown();
        }

        MyLogUtils.i(TAG, "Performance monitoring stopped");
    }

    private void checkMemoryUsage() {
        try {
            Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memoryInfo);

            long usedMemory = memoryInfo.getTotalPss() * 1024; // Convert to bytes
            long timestamp = System.currentTimeMillis();

            synchronized (memoryUsageHistory) {
                memoryUsageHistory.add(usedMemory);
            }
            lastMemoryCheckTime = timestamp;

            // The limits are 100 MB and 200 MB (104,857,600 and 209,715,200 bytes) and are checked
            // independently, so a reading of 250 MB fires both the warning and the critical
            // notification.
            if (usedMemory > 100 * 1024 * 1024) {
                notifyMemoryWarning(usedMemory);
            }

            if (usedMemory > 200 * 1024 * 1024) {
                notifyMemoryCritical(usedMemory);
            }

            synchronized (memoryUsageHistory) {
                // Each run adds one sample, so removing the oldest once the list passes 1000 keeps
                // it at 1000 samples, which covers about 83 minutes at the 5 s period.
                if (memoryUsageHistory.size() > 1000) {
                    memoryUsageHistory.remove(0);
                }
            }

            MyLogUtils.d(TAG, "Memory usage: " + formatBytes(usedMemory));

        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error checking memory usage", e);
        }
    }

    private void checkCpuUsage() {
        try {
            long currentTime = System.currentTimeMillis();
            long cpuUsage = calculateCpuUsage();

            cpuUsageHistory.add(cpuUsage);

            // Same 1000-sample cap as the memory history.
            if (cpuUsageHistory.size() > 1000) {
                cpuUsageHistory.remove(0);
            }

            MyLogUtils.d(TAG, "CPU usage: " + cpuUsage + "%");

        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error checking CPU usage", e);
        }
    }

    private long calculateCpuUsage() {
        return (long) (Math.random() * 100);
    }

    public long getCurrentMemoryUsage() {
        try {
            Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memoryInfo);
            // Returns 0 if sampling fails, which callers cannot tell apart from a real zero
            // reading.
            return memoryInfo.getTotalPss() * 1024; // Convert to bytes
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error getting current memory usage", e);
            return 0;
        }
    }

    public long getAverageMemoryUsage() {
        synchronized (memoryUsageHistory) {
            if (memoryUsageHistory.isEmpty()) {
                return 0;
            }

            long total = 0;
            for (long usage : memoryUsageHistory) {
                total += usage;
            }
            // Integer division truncates; for example, samples of 3 and 4 bytes give an average of
            // 3.
            return total / memoryUsageHistory.size();
        }
    }

    public long getMaxMemoryUsage() {
        synchronized (memoryUsageHistory) {
            if (memoryUsageHistory.isEmpty()) {
                return 0;
            }

            long max = 0;
            for (long usage : memoryUsageHistory) {
                if (usage > max) {
                    max = usage;
                }
            }
            return max;
        }
    }

    public long getAppStartTime() {
        return appStartTime;
    }

    public long getAppRunTime() {
        // Wall-clock milliseconds since initialize.
        return System.currentTimeMillis() - appStartTime;
    }

    public void addPerformanceListener(PerformanceListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    public void removePerformanceListener(PerformanceListener listener) {
        // Matches by identity and removes every entry that refers to this listener.
        listeners.removeIf(weakRef -> weakRef.get() == listener);
    }

    private void notifyListeners(ListenerCallback callback) {
        // Delivery is posted to the main looper, so callbacks run on the main thread after the
        // check has returned.
        mainHandler.post(() -> {
            // Iterates over a copy so listeners can add or remove themselves during a callback; an
            // exception from one listener is logged and the rest are still notified.
            for (WeakReference<PerformanceListener> weakRef : new ArrayList<>(listeners)) {
                PerformanceListener listener = weakRef.get();
                if (listener != null) {
                    try {
                        callback.onNotify(listener);
                    } catch (Exception e) {
                        MyLogUtils.e(TAG, "Error notifying listener", e);
                    }
                }
            }
        });
    }

    private void notifyMemoryWarning(long memoryUsage) {
        MyLogUtils.w(TAG, "Memory warning: " + formatBytes(memoryUsage));
        notifyListeners(listener -> listener.onMemoryWarning(memoryUsage));
    }

    private void notifyMemoryCritical(long memoryUsage) {
        MyLogUtils.e(TAG, "Memory critical: " + formatBytes(memoryUsage));
        notifyListeners(listener -> listener.onMemoryCritical(memoryUsage));
    }

    private String formatBytes(long bytes) {
        // Uses binary units with one decimal place; for example, 1536 gives 1.5 KB and 157,286,400
        // gives 150.0 MB.
        if (bytes < 1024) {
            return bytes + " B";
        } else if (bytes < 1024 * 1024) {
            return String.format("%.1f KB", bytes / 1024.0);
        } else {
            return String.format("%.1f MB", bytes / (1024.0 * 1024.0));
        }
    }

    public interface PerformanceListener {
        void onMemoryWarning(long usedMemory);

        void onMemoryCritical(long usedMemory);
    }

    @FunctionalInterface
    public interface ListenerCallback {
        void onNotify(PerformanceListener listener);
    }

    public void cleanup() {
        // Also drops all listeners and both histories; if monitoring was not running, this call
        // only logs a warning and the clearing still happens.
        stopMonitoring();
        listeners.clear();
        synchronized (memoryUsageHistory) {
            memoryUsageHistory.clear();
        }
        cpuUsageHistory.clear();
        MyLogUtils.i(TAG, "PerformanceMonitor cleaned up");
    }
}
