/*
 * Gives the app one shared set of six thread pools and a main-thread Handler through the lazily
 * created singleton. initialize must run first: it builds the Handler and pools and sets the flag
 * that the pool-submitting methods check, logging and dropping tasks while it is false. Pool tasks
 * and main-thread posts are wrapped in WeakRunnable, so a task's exception is logged rather than
 * thrown into the running thread. Only execute(ThreadType, Runnable) and the methods delegating to
 * it count submissions for getStatistics. cleanup shuts all pools down, drops pending main-thread
 * posts and resets flag and counter, so initialize can build fresh pools.
 */
package com.alronor.emotionvalue.utils.thread;

import android.os.Handler;
import android.os.Looper;

import com.alronor.emotionvalue.architecture.ErrorHandler;
import com.alronor.emotionvalue.utils.MyLogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局线程池管理器 提供统一的线程池管理和异步任务执行功能
 */
public class ThreadManager {

  private static final String TAG = "ThreadManager";
  /**
   * volatile lets the double-checked locking in getInstance hand a fully constructed instance to
   * threads that skip the lock.
   */
  private static volatile ThreadManager instance;

  // 主线程Handler
  private Handler mainHandler;

  // 各种类型的线程池
  private ExecutorService cachedExecutor;
  private ExecutorService fixedExecutor;
  private ExecutorService singleExecutor;
  private ScheduledExecutorService scheduledExecutor;
  private ExecutorService ioExecutor;
  private ExecutorService cpuIntensiveExecutor;

  // 初始化状态
  private boolean isInitialized = false;

  // 任务计数器
  private final AtomicInteger taskCounter = new AtomicInteger(0);

  /**
   * 线程类型枚举
   */
  public enum ThreadType {
    /**
     * Each constant selects one pool in getExecutor; SCHEDULED passed to execute runs the task
     * right away on the scheduled pool, with no delay.
     */
    CACHED, FIXED, SINGLE, SCHEDULED, IO, CPU_INTENSIVE
  }

  /**
   * 线程池统计信息
   */
  public static class ThreadPoolStatistics {
    /**
     * Each active count is ThreadPoolExecutor.getActiveCount, the approximate number of threads
     * running a task at that moment, not the number of tasks waiting in the queue.
     */
    public final int cachedActiveThreads;
    public final int fixedActiveThreads;
    public final int singleActiveThreads;
    public final int scheduledActiveThreads;
    public final int ioActiveThreads;
    public final int cpuIntensiveActiveThreads;
    /**
     * Cumulative submissions through execute(ThreadType, Runnable) since start or the last
     * cleanup; finished tasks are not subtracted, and delayed, periodic and main-thread tasks are
     * never counted.
     */
    public final int totalSubmittedTasks;

    public ThreadPoolStatistics(int cached, int fixed, int single, 
                               int scheduled, int io, int cpuIntensive, int totalTasks) {
      this.cachedActiveThreads = cached;
      this.fixedActiveThreads = fixed;
      this.singleActiveThreads = single;
      this.scheduledActiveThreads = scheduled;
      this.ioActiveThreads = io;
      this.cpuIntensiveActiveThreads = cpuIntensive;
      this.totalSubmittedTasks = totalTasks;
    }

    @Override
    public String toString() {
      return "ThreadPoolStatistics{" +
              "cached=" + cachedActiveThreads +
              ", fixed=" + fixedActiveThreads +
              ", single=" + singleActiveThreads +
              ", scheduled=" + scheduledActiveThreads +
              ", io=" + ioActiveThreads +
              ", cpuIntensive=" + cpuIntensiveActiveThreads +
              ", totalTasks=" + totalSubmittedTasks +
              '}';
    }
  }

  /**
   * Runnable包装类，捕获任务抛出的异常
   */
  public static class WeakRunnable implements Runnable {
    /**
     * Holds the task strongly: callers submit lambdas that nothing else references, and a weak
     * reference would let a garbage collection drop such a task before it runs.
     */
    private final Runnable task;

    public WeakRunnable(Runnable runnable) {
      this.task = runnable;
    }

    /**
     * Catches Exception only, so the pool thread survives and a scheduleAtFixedRate task keeps its
     * schedule, since an exception escaping a periodic task would stop its later runs; an Error
     * still propagates.
     */
    @Override
    public void run() {
      Runnable runnable = task;
      if (runnable != null) {
        try {
          runnable.run();
        } catch (Exception e) {
          MyLogUtils.e(TAG, "Error executing weak runnable", e);
        }
      } else {
        MyLogUtils.d(TAG, "Weak runnable reference cleared, skipping execution");
      }
    }
  }

  private ThreadManager() {
    // 私有构造函数，确保单例
  }

  /**
   * 创建命名线程工厂
   */
  private ThreadFactory createThreadFactory(final String namePrefix) {
    // Each factory keeps its own counter, so threads are numbered per pool, e.g. IOThread-1,
    // IOThread-2, and a number is not reused when the cached pool replaces a thread.
    return new ThreadFactory() {
      private final AtomicInteger threadNumber = new AtomicInteger(1);
      
      @Override
      public Thread newThread(Runnable r) {
        String threadName = namePrefix + "-" + threadNumber.getAndIncrement();
        Thread thread = new Thread(r, threadName);
        // Non-daemon threads keep the JVM running until their pool is shut down by cleanup.
        thread.setDaemon(false);
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
      }
    };
  }

  /**
   * 获取线程池活跃线程数
   */
  private int getActiveCount(ExecutorService executor) {
    // A null executor or any executor that is not a ThreadPoolExecutor reports 0;
    // ScheduledThreadPoolExecutor is a subclass, so the scheduled pool is counted.
    if (executor instanceof ThreadPoolExecutor) {
      return ((ThreadPoolExecutor) executor).getActiveCount();
    }
    return 0;
  }

  private ExecutorService getExecutor(ThreadType threadType){
    // A null threadType makes this switch throw NullPointerException, which execute catches before
    // rolling back its counter increment.
    switch (threadType){
      case CACHED:
        return cachedExecutor;
      case FIXED:
        return fixedExecutor;
      case SINGLE:
        return singleExecutor;
      case SCHEDULED:
        return scheduledExecutor;
      case IO:
        return ioExecutor;
      case CPU_INTENSIVE:
        return cpuIntensiveExecutor;
      default:
        return cachedExecutor;
    }
  }

  /**
   * 获取单例实例（双重检查锁定）
   */
  public static ThreadManager getInstance() {
    // The unsynchronized first check keeps the common path lock-free; the second check inside the
    // lock stops two threads that both saw null from each creating an instance.
    if (instance == null) {
      synchronized (ThreadManager.class) {
        if (instance == null) {
          instance = new ThreadManager();
        }
      }
    }
    return instance;
  }

  /**
   * 初始化所有线程池
   */
  private void initializeThreadPools() {
    // 缓存线程池 - 适用于大量短期异步任务
    cachedExecutor = Executors.newCachedThreadPool(createThreadFactory("CachedThread"));

    // 固定大小线程池 - 适用于中等负载任务
    fixedExecutor = Executors.newFixedThreadPool(3, createThreadFactory("FixedThread"));

    // 单线程池 - 适用于串行任务
    singleExecutor = Executors.newSingleThreadExecutor(createThreadFactory("SingleThread"));

    // 定时任务线程池
    scheduledExecutor = Executors.newScheduledThreadPool(3, createThreadFactory("ScheduledThread"));

    // IO密集型任务线程池（线程数较多）
    ioExecutor = Executors.newFixedThreadPool(10, createThreadFactory("IOThread"));

    // CPU密集型任务线程池（线程数等于CPU核心数，至少为2）
    int cpuCores = Math.max(2, Runtime.getRuntime().availableProcessors());
    // Example: a device reporting 1 processor gets 2 threads, one reporting 8 gets 8.
    cpuIntensiveExecutor = Executors.newFixedThreadPool(cpuCores, createThreadFactory("CPUIntensiveThread"));
    
    MyLogUtils.d(TAG, "All thread pools initialized");
  }

  /**
   * 安全关闭线程池
   */
  private void shutdownExecutor(ExecutorService executor, String name) {
    // A null or already shut-down pool is skipped, so repeated cleanup calls do nothing more to
    // it.
    if (executor != null && !executor.isShutdown()) {
      executor.shutdown();
      try {
        // shutdown lets queued and running tasks finish but rejects new ones; after 5 seconds
        // shutdownNow interrupts running tasks and discards the queue. With six pools in turn,
        // cleanup can block its caller for about 30 seconds in the worst case.
        if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
          executor.shutdownNow();
          MyLogUtils.w(TAG, name + " executor forced shutdown");
        } else {
          MyLogUtils.d(TAG, name + " executor shutdown gracefully");
        }
      } catch (InterruptedException e) {
        executor.shutdownNow();
        // Restores the interrupt flag that catching InterruptedException cleared, so callers
        // further up still see it.
        Thread.currentThread().interrupt();
        MyLogUtils.w(TAG, name + " executor shutdown interrupted");
      }
    }
  }

  /**
   * 清理资源，关闭所有线程池
   */
  public void cleanup() {
    MyLogUtils.d(TAG, "Cleaning up ThreadManager");

    try {
      shutdownExecutor(cachedExecutor, "Cached");
      shutdownExecutor(fixedExecutor, "Fixed");
      shutdownExecutor(singleExecutor, "Single");
      shutdownExecutor(scheduledExecutor, "Scheduled");
      shutdownExecutor(ioExecutor, "IO");
      shutdownExecutor(cpuIntensiveExecutor, "CPUIntensive");

      if (mainHandler != null) {
        // A null token removes every pending post on this handler, so tasks from
        // executeOnMainThread or runOnMainThreadDelayed that have not run yet are dropped.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
      }

      // The pool fields keep their shut-down executors; a later initialize replaces them with new
      // ones.
      isInitialized = false;
      taskCounter.set(0);
      MyLogUtils.i(TAG, "ThreadManager cleaned up successfully");
    } catch (Exception e) {
      MyLogUtils.e(TAG, "Error during cleanup", e);
    }
  }

  /**
   * 在缓存线程池执行异步任务
   *
   * @param task Runnable任务，为null时忽略
   */
  public void execute(Runnable task) {
      execute(ThreadType.CACHED,task);
  }

  /**
   * 在缓存线程池执行异步任务
   *
   * @param task Runnable任务，为null时忽略
   */
  public void executeCached(Runnable task) {
     execute(ThreadType.CACHED,task);
  }

  /**
   * 在固定大小线程池执行异步任务
   *
   * @param task Runnable任务，为null时忽略
   */
  public void executeFixed(Runnable task) {
      // The fixed pool has 3 threads; a fourth concurrent task waits in its unbounded queue.
      execute(ThreadType.FIXED,task);
  }

  /**
   * 在主线程中执行任务
   *
   * @param task Runnable任务
   */
  public void executeOnMainThread(Runnable task) {
    if (task == null) {
      MyLogUtils.w(TAG, "Task is null, ignoring");
      return;
    }
    // On the main thread the task runs inline, before this method returns; from any other thread
    // it is posted and runs later on the main looper.
    if (isMainThread()) {
      try {
        task.run();
      } catch (Exception e) {
        MyLogUtils.e(TAG, "Error executing task on main thread", e);
      }
    } else {
      WeakRunnable weakRunnable = new WeakRunnable(task);
      mainHandler.post(weakRunnable);
    }
  }

  /**
   * 执行周期性任务（定时任务）
   *
   * @param task Runnable任务，为null时忽略
   * @param initialDelay 首次执行延迟
   * @param period 执行周期
   * @param unit 时间单位
   */
  public void executePeriodically(Runnable task, long initialDelay, long period, TimeUnit unit) {
    if (!isInitialized) {
      MyLogUtils.e(TAG, "ThreadManager not initialized");
      return;
    }
    if (task == null) {
      MyLogUtils.w(TAG, "Task is null, ignoring");
      return;
    }
    WeakRunnable weakRunnable = new WeakRunnable(task);
    // period is measured between start times: with a 1-second period and a run taking 3 seconds,
    // the next run starts right after that run ends, because runs of one task never overlap.
    scheduledExecutor.scheduleAtFixedRate(weakRunnable, initialDelay, period, unit);
    MyLogUtils.d(TAG, "Task scheduled periodically");
  }

  /**
   * 在定时任务线程池执行任务
   *
   * @param task Runnable任务，为null时忽略
   */
  public void executeScheduled(Runnable task) {
     // The task runs as soon as one of the scheduled pool's 3 threads is free, sharing those
     // threads with delayed and periodic tasks.
     execute(ThreadType.SCHEDULED,task);
  }

  /**
   * 在单线程池执行异步任务（串行执行）
   *
   * @param task Runnable任务，为null时忽略
   */
  public void executeSingle(Runnable task) {
     // The single pool runs these tasks one at a time, in submission order.
     execute(ThreadType.SINGLE,task);
  }

  /**
   * 在延时后执行任务
   *
   * @param task Runnable任务，为null时忽略
   * @param delay 延时时间
   * @param unit 时间单位
   */
  public void executeWithDelay(Runnable task, long delay, TimeUnit unit) {
    if (!isInitialized) {
      MyLogUtils.e(TAG, "ThreadManager not initialized");
      return;
    }
    if (task == null) {
      MyLogUtils.w(TAG, "Task is null, ignoring");
      return;
    }
    WeakRunnable weakRunnable = new WeakRunnable(task);
    // The delay is measured from this call, and the task is not counted in getStatistics.
    scheduledExecutor.schedule(weakRunnable, delay, unit);
    MyLogUtils.d(TAG, "Task scheduled with delay: " + delay + " " + unit);
  }

  /**
   * 获取线程池状态信息
   *
   * @return 包含各线程池活跃线程数的统计信息对象
   */
  public ThreadPoolStatistics getStatistics() {
    // Before initialize or after cleanup every figure is 0, without reading the pools.
    if (!isInitialized) {
      return new ThreadPoolStatistics(0, 0, 0, 0, 0, 0, 0);
    }
    return new ThreadPoolStatistics(
            getActiveCount(cachedExecutor),
            getActiveCount(fixedExecutor),
            getActiveCount(singleExecutor),
            getActiveCount(scheduledExecutor),
            getActiveCount(ioExecutor),
            getActiveCount(cpuIntensiveExecutor),
            taskCounter.get()
    );
  }

  /**
   * 初始化ThreadManager - 必须在使用前调用
   *
   * @throws RuntimeException 当初始化失败时抛出
   */
  public void initialize() {
    // A second call returns here, so pools already in use are not rebuilt.
    if (isInitialized) {
      MyLogUtils.w(TAG, "ThreadManager already initialized");
      return;
    }
    try {
      // The Handler is bound to the main looper, not to the calling thread's, so initialize can be
      // called from any thread.
      this.mainHandler = new Handler(Looper.getMainLooper());
      initializeThreadPools();
      isInitialized = true;
      MyLogUtils.i(TAG, "ThreadManager initialized successfully");
    } catch (Exception e) {
      // On failure the flag stays false, so the gated methods keep refusing tasks; the error goes
      // to ErrorHandler and is rethrown wrapped.
      ErrorHandler errorHandler = ErrorHandler.getInstance();
      errorHandler.handleError("ThreadManager", e);
      throw new RuntimeException(TAG + " initialization failed", e);
    }
  }

  /**
   * 检查ThreadManager是否已初始化
   *
   * @return true表示已初始化，false表示未初始化
   */
  public boolean isInitialized() {
    return isInitialized;
  }

  /**
   * 检查当前是否在主线程
   *
   * @return true表示在主线程，false表示在后台线程
   */
  public boolean isMainThread() {
    // A background thread without a looper has a null myLooper(), which never equals the main
    // looper, so it counts as background.
    return Looper.myLooper() == Looper.getMainLooper();
  }

  /**
   * 在后台线程执行任务，自动判断当前线程：
   * 如果在后台线程，直接执行；如果在主线程，提交到后台线程池
   *
   * @param task Runnable任务
   */
  public void runOnBackgroundThread(Runnable task) {
    if (task == null) {
      MyLogUtils.w(TAG, "Task is null, ignoring");
      return;
    }
    // From the main thread the task goes to the cached pool and needs initialize; from any other
    // thread it runs inline on the caller's thread, blocking it until done, whether or not
    // initialize has run.
    if (isMainThread()) {
      execute(ThreadType.CACHED,task); // 如果在主线程，提交到后台线程池
    } else {
      try {
        task.run(); // 如果已经在后台线程，直接执行
      } catch (Exception e) {
        MyLogUtils.e(TAG, "Error executing task on background thread", e);
      }
    }
  }

  /**
   * 在主线程执行任务（executeOnMainThread的别名方法）
   *
   * @param task Runnable任务
   */
  public void runOnMainThread(Runnable task) {
    executeOnMainThread(task);
  }

  /**
   * 延时后执行任务（在主线程执行）
   *
   * @param task Runnable任务，为null时忽略
   * @param delayMillis 延时时间（毫秒）
   */
  public void runOnMainThreadDelayed(Runnable task, long delayMillis) {
    if (task == null) {
      MyLogUtils.w(TAG, "Task is null, ignoring");
      return;
    }
    if (!isInitialized) {
      MyLogUtils.e(TAG, "ThreadManager not initialized");
      return;
    }
    // Handler delays follow the uptime clock, so time the device spends in deep sleep adds to the
    // wait.
    mainHandler.postDelayed(new WeakRunnable(task), delayMillis);
  }

  /**
   * 在延时后执行任务（使用默认的毫秒时间单位）
   *
   * @param task Runnable任务，为null时忽略
   * @param delayMillis 延时毫秒数
   */
  public void executeWithDelay(Runnable task, long delayMillis) {
      executeWithDelay(task, delayMillis,TimeUnit.MILLISECONDS);
  }

  /**
   * 统一的任务执行方法，支持不同类型的线程池
   *
   * @param threadType 线程类型
   * @param task       Runnable任务，为null时忽略
   */
  public void execute(ThreadType threadType, Runnable task) {
    if (!isInitialized) {
        MyLogUtils.e(TAG, "ThreadManager not initialized");
        return;
    }
    if (task == null) {
        MyLogUtils.w(TAG, "Task is null, ignoring");
        return;
    }
    WeakRunnable weakRunnable = new WeakRunnable(task);
    // The counter rises before submitting and drops again if submission throws, e.g.
    // RejectedExecutionException from a shut-down pool or NullPointerException from a null
    // threadType, so only accepted submissions stay counted.
    taskCounter.incrementAndGet();
    try {
      getExecutor(threadType).execute(weakRunnable);
      MyLogUtils.d(TAG, "Task submitted to " + threadType + " executor");
    } catch (Exception e) {
        MyLogUtils.e(TAG, "Failed to execute task", e);
        taskCounter.decrementAndGet(); // 减少计数器
    }
  }

}
