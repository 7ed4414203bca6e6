/*
 * Keeps one process-wide holder that, after initialize receives a Context, owns two fixed thread
 * pools, starts the shared PerformanceMonitor and serves utility objects from a cache keyed by
 * class. getUtil and the three getters throw IllegalStateException until initialize has finished.
 * registerUtil, the two execute methods and getStatistics do not check that flag. cleanup stops
 * monitoring, shuts both pools down, empties the cache and clears the flag, so a later initialize
 * builds fresh pools.
 */
package com.alronor.emotionvalue.utils;

import android.content.Context;

import com.alronor.emotionvalue.architecture.ErrorHandler;
import com.alronor.emotionvalue.architecture.PerformanceMonitor;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class UtilsManager {
    private static final String TAG = "UtilsManager";
    /**
     * volatile, so a thread that sees a non-null reference in the unsynchronized first check of
     * getInstance also sees the fully constructed object.
     */
    private static volatile UtilsManager instance;

    private Context applicationContext;
    private ExecutorService backgroundExecutor;
    private ExecutorService ioExecutor;
    private boolean isInitialized = false;

    /**
     * Holds one object per class, filled lazily by getUtil or directly by registerUtil; a later
     * put for the same class replaces the earlier object.
     */
    private final ConcurrentHashMap<Class<?>, Object> utilsCache = new ConcurrentHashMap<>();

    private UtilsManager() {
        // Private constructor for singleton pattern
    }

    public static UtilsManager getInstance() {
        if (instance == null) {
            synchronized (UtilsManager.class) {
                if (instance == null) {
                    instance = new UtilsManager();
                }
            }
        }
        return instance;
    }

    private void initializeCoreUtils() {
        MyLogUtils.d(TAG, "Initializing core utility classes");

        MyLogUtils.d(TAG, "Core utility classes initialized");
    }

    // === PRIVATE INITIALIZATION METHODS ===

    private void initializePerformanceMonitoring() {
        // Uses applicationContext, so it relies on initialize having stored that field before
        // calling here; the monitor is initialized before it starts.
        PerformanceMonitor.getInstance().initialize(applicationContext);
        PerformanceMonitor.getInstance().startMonitoring();
        MyLogUtils.d(TAG, "Performance monitoring initialized");
    }

    /**
     * Pool sizes are fixed at three background threads and ten I/O threads; extra tasks wait in
     * each pool's queue rather than adding threads.
     */
    private void initializeThreadPools() {
        // Fixed thread pool for background tasks
        backgroundExecutor = Executors.newFixedThreadPool(3);

        // Fixed thread pool for I/O operations
        ioExecutor = Executors.newFixedThreadPool(10);

        MyLogUtils.d(TAG, "Thread pools initialized");
    }

    // === PUBLIC API ===

    public void cleanup() {
        MyLogUtils.d(TAG, "Cleaning up UtilsManager");

        // Any exception is logged and not rethrown; steps after the failing one are skipped, so
        // the flag stays as it was if an earlier step throws.
        try {
            // Stop performance monitoring
            PerformanceMonitor.getInstance().stopMonitoring();

            // Shutdown thread pools
            if (backgroundExecutor != null && !backgroundExecutor.isShutdown()) {
                // shutdown lets already submitted tasks finish but refuses new ones, which makes
                // the execute methods log a warning instead of running work.
                backgroundExecutor.shutdown();
            }
            if (ioExecutor != null && !ioExecutor.isShutdown()) {
                ioExecutor.shutdown();
            }

            // Clear cache
            utilsCache.clear();

            // Reset state
            isInitialized = false;

            MyLogUtils.i(TAG, "UtilsManager cleaned up successfully");

        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error during cleanup", e);
        }
    }

    /**
     * Runs the task only when the pool exists and is not shut down; otherwise the task is dropped
     * with a warning and nothing is thrown.
     */
    public void executeInBackground(Runnable task) {
        if (backgroundExecutor != null && !backgroundExecutor.isShutdown()) {
            backgroundExecutor.execute(task);
        } else {
            MyLogUtils.w(TAG, "Background executor not available");
        }
    }

    public void executeInIO(Runnable task) {
        if (ioExecutor != null && !ioExecutor.isShutdown()) {
            ioExecutor.execute(task);
        } else {
            MyLogUtils.w(TAG, "IO executor not available");
        }
    }

    public Context getApplicationContext() {
        if (!isInitialized) {
            throw new IllegalStateException("UtilsManager not initialized");
        }
        return applicationContext;
    }

    public ExecutorService getBackgroundExecutor() {
        if (!isInitialized) {
            throw new IllegalStateException("UtilsManager not initialized");
        }
        return backgroundExecutor;
    }

    public ExecutorService getIOExecutor() {
        if (!isInitialized) {
            throw new IllegalStateException("UtilsManager not initialized");
        }
        return ioExecutor;
    }

    /**
     * Callable before initialize, when both pools are null and their counts are 0. The casts rely
     * on Executors.newFixedThreadPool returning a ThreadPoolExecutor.
     */
    public UtilsStatistics getStatistics() {
        return new UtilsStatistics(
            utilsCache.size(),
            backgroundExecutor != null ? ((ThreadPoolExecutor) backgroundExecutor).getActiveCount() : 0,
            ioExecutor != null ? ((ThreadPoolExecutor) ioExecutor).getActiveCount() : 0
        );
    }

    @SuppressWarnings("unchecked")
    public <T> T getUtil(Class<T> utilClass) {
        if (!isInitialized) {
            throw new IllegalStateException("UtilsManager not initialized");
        }

        Object instance = utilsCache.get(utilClass);
        if (instance != null) {
            return (T) instance;
        }

        try {
            // Reflective creation needs an accessible no-argument constructor; any failure is
            // logged and rethrown wrapped in RuntimeException, and nothing is cached.
            T newInstance = utilClass.newInstance();
            utilsCache.put(utilClass, newInstance);
            MyLogUtils.d(TAG, "Utility instance created: " + utilClass.getSimpleName());
            return newInstance;
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to create utility instance: " + utilClass.getSimpleName(), e);
            throw new RuntimeException("Failed to create utility instance", e);
        }
    }

    public void initialize(Context context) {
        // A second call while initialized only warns, so the new context is ignored and the
        // existing pools stay.
        if (isInitialized) {
            MyLogUtils.w(TAG, "UtilsManager already initialized");
            return;
        }

        this.applicationContext = context.getApplicationContext();

        try {
            // Initialize thread pools
            initializeThreadPools();

            // Initialize core utility classes
            initializeCoreUtils();

            // Initialize performance monitoring
            initializePerformanceMonitoring();

            // Set only after every step has succeeded; if a step throws, the flag stays false and
            // a later call runs all steps again.
            isInitialized = true;

            MyLogUtils.i(TAG, "UtilsManager initialized successfully");

        } catch (Exception e) {
            ErrorHandler.getInstance().handleError(TAG, e);
            throw new RuntimeException("UtilsManager initialization failed", e);
        }
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Null instances are rejected with IllegalArgumentException; the call works before initialize
     * and overwrites any cached or lazily created object for that class.
     */
    public <T> void registerUtil(Class<T> utilClass, T utilInstance) {
        if (utilInstance == null) {
            throw new IllegalArgumentException("Instance cannot be null");
        }
        utilsCache.put(utilClass, utilInstance);
        MyLogUtils.d(TAG, "Utility instance registered: " + utilClass.getSimpleName());
    }

    // === STATISTICS CLASS ===

    public static class UtilsStatistics {
        public final int cachedUtilsCount;
        public final int backgroundThreadsActive;
        public final int ioThreadsActive;

        public UtilsStatistics(int cachedUtilsCount, int backgroundThreadsActive, int ioThreadsActive) {
            this.cachedUtilsCount = cachedUtilsCount;
            this.backgroundThreadsActive = backgroundThreadsActive;
            this.ioThreadsActive = ioThreadsActive;
        }

        @Override
        public String toString() {
            return "UtilsStatistics{" +
                   "cachedUtilsCount=" + cachedUtilsCount +
                   ", backgroundThreadsActive=" + backgroundThreadsActive +
                   ", ioThreadsActive=" + ioThreadsActive +
                   '}';
        }
    }
}
