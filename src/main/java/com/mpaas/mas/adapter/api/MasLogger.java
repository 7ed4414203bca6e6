/*
 * Static entry point for logging and monitoring settings in the app: IDs, channel, upload and
 * encryption switches, whitelist, auto-tracking, event logging and trace-log shortcuts. init
 * records a start time in SharedPreferences, sets up logging and monitoring, and launches
 * auto-tracking with page tracking on. reportLaunchTime later turns that start time into a launch
 * duration through LaunchTimeReporter. The process-wide static fields hold the init flag, the
 * once-only launch-time guard, and the time and interval used to space out ClientLaunch reports.
 */
package com.mpaas.mas.adapter.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.apm.APMByHostClassLoader;
import com.alipay.android.phone.mobilesdk.monitor.MonitorFactoryBinder;
import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher;
import com.alipay.mobile.common.logging.LogFilter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.ApplicationInfoProvider;
import com.alipay.mobile.common.logging.util.LoggingSPCache;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.monitor.track.AutoTracker;
import com.alipay.mobile.monitor.track.TrackAutoHelper;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.tianyanadapter.autotracker.AutoTrackerAdapterImpl;

import java.util.Collection;
import java.util.Map;

/**
 * 提供给外部设置一些MAS参数
 *
 */
public final class MasLogger {

  /**
   * Set only by init; isAAR reads it.
   */
  public static boolean aarMode = false;
  /**
   * Guard so reportLaunchTime starts a reporter at most once, until resetMonitorLaunchTime clears
   * it.
   */
  public static boolean launchTimeReported = false;
  /**
   * An elapsedRealtime value in milliseconds; 0 means no ClientLaunch has been reported yet in
   * this process.
   */
  public static long lastReportClientLaunchTime = 0L;
  /**
   * 1800000 ms is 30 minutes.
   */
  public static long reportInterval = 1800000L;

  /** 静态追加custom参数 */
  public static String addAutoLogCustomParam(String key, String value) {
    // Returns whatever TrackAutoHelper returns for the added key.
    return TrackAutoHelper.getInstance().addCustomParam(key, value);
  }

  /** 静态批量追加custom参数 */
  public static void addAutoLogCustomParams(Map<String, String> map) {
    TrackAutoHelper.getInstance().addCustomParams(map);
  }

  /** 添加白名单名称 */
  public static void addWhitelist(String logId) {
    LogFilter whitelist = LogFilter.getInstance();
    whitelist.addWhitelist(logId);
  }

  /** 添加白名单名称 */
  public static void addWhitelist(Collection<String> whitelist) {
    LogFilter wl = LogFilter.getInstance();
    wl.addWhitelist(whitelist);
  }

  /** 关闭自动页面埋点 */
  public static void disableAutoLog() {
    TrackIntegrator.getInstance().autoTrackPage(false);
  }

  /**
   * 禁止上传
   *
   * <p>调用此方法禁用上传日志
   */
  public static void disableUpload() {
    // UploadDisabledControl refuses every write and upload query. enableUpload sets the control
    // back to null.
    LoggerFactory.getLogContext().setLogCustomerControl(new UploadDisabledControl());
  }

  /** 自动事件埋点 */
  public static void enableAutoLog() {
    // trackFgBg and collectActivityLabel keep their default of false here, so no
    // foreground/background watcher is registered.
    AutoLogConfig autoLogConfig = new AutoLogConfig();
    autoLogConfig.setTrackPage(true); //默认只开启页面
    autoLogConfig.setTrackClick(false); // 默认不开启Click
    enableAutoLog(autoLogConfig);
  }

  /** 自动事件埋点 */
  public static void enableAutoLog(AutoLogConfig config) {
    TrackIntegrator.getInstance().autoTrackPage(config.isTrackPage());
    TrackIntegrator.getInstance().autoTrackClick(config.isTrackClick());

    LoggerFactory.getLogContext().setCollectActivityLabel(config.isCollectActivityLabel());

    Context context = ApplicationInfoProvider.getInstance().getContext();
    // The context is cast to Application. Each call with trackFgBg on registers one more new
    // ForegroundBackgroundTracker.
    if (context != null && config.isTrackFgBg()) {
      ProcessFgBgWatcher.init((Application) context);
      ProcessFgBgWatcher.getInstance().registerCallback(new ForegroundBackgroundTracker());
    }
  }

  /**
   * 调用此方法恢复上传日志
   */
  public static void enableUpload() {
    LoggerFactory.getLogContext().setLogCustomerControl(null);
  }

  /** 开启白名单 */
  public static void enableWhitelist() {
    LogFilter wl = LogFilter.getInstance();
    wl.enableWhitelistMode();
  }

  public static void error(String type, String message) {
    LoggerFactory.getTraceLogger().error(type, message);
  }

  /** 事件打点，参数为 logId、label 和扩展参数 */
  public static void event(String logId, String label, Map<String, String> params) {
    // Null or empty log IDs are dropped with a warning, and nothing reaches the logger.
    if (TextUtils.isEmpty(logId)) {
      MasLogger.warn("MPLogger", "logId can't be empty!");
      return;
    }

    LoggerFactory.getMpaasLogger().event(logId, label, params);

  }

  /** 事件打点，参数为 logId */
  public static void event(String logId) {
    // 默认 label 和扩展参数为 null
    event(logId, null, null);
  }

  /** 事件打点，参数为 logId 和 label */
  public static void event(String logId, String label) {
    event(logId, label, null);
  }

  /** 获取渠道号 */
  public static String getChannelId() {
    return LoggerFactory.getLogContext().getChannelId();
  }

  /** 获取渠道号的缓存值 */
  public static String getChannelIdCache() {
    // Reads the cached copy from LoggingSPCache, which can differ from the value that getChannelId
    // reads from the log context.
    return LoggingSPCache.getInstance().getString("channelId", null);
  }

  /** 获取设备id */
  public static String getDeviceId() {
    return LoggerFactory.getLogContext().getDeviceId();
  }

  /**
   * 获取最后上报ClientLaunch的时间
   */
  public static long getLastReportClientLaunchTime() {
    return lastReportClientLaunchTime;
  }

  /** 获取 ClientLaunch 上报间隔 */
  public static long getReportClientLaunchInterval() {
    return reportInterval;
  }

  /** 获取用户id */
  public static String getUserId() {
    return LoggerFactory.getLogContext().getUserId();
  }

  public static void info(String type, String message) {
    LoggerFactory.getTraceLogger().info(type, message);
  }

  /**
   * 初始化
   *
   * @param context Application
   */
  @Deprecated
  public static void init(Application context) {
    // A null application logs an error and returns before aarMode or any stored value changes.
    if (context == null) {
      MasLogger.error("MPLogger", "init, application can't be null!");
      return;
    }
    aarMode = true;
    // Uses elapsedRealtime so the value can be subtracted from the report time that
    // reportLaunchTime also takes with elapsedRealtime.
    long now = SystemClock.elapsedRealtime();
    // 记录启动时间，供 reportLaunchTime 计算启动耗时
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    sp.edit().putLong("performance_startup", now).apply();

    // 初始化 Logging、监控组件
    LoggerFactory.init(context);

    MonitorFactoryBinder.bind(context);
    APMByHostClassLoader.beforeSetupApplication(context);
    // 自动日志埋点
    try {
      // Auto-tracking setup is wrapped so a failure is only logged; if launch throws, the adapter
      // is not set and enableAutoLog is not reached.
      AutoTracker.getImpl().launch(new TrackerHolder(context));
      AutoTracker.getImpl().setAutoTrackerAdapter(new AutoTrackerAdapterImpl());
      // 开启自动埋点
      enableAutoLog();
    } catch (Throwable t) {
      MasLogger.error("MPLogger", "init autotracker error: " + t.getMessage());
    }
  }

  /**
   * 是否AAR使用模式，标志位由 init() 设置
   */
  @Deprecated
  public static boolean isAAR() {
    return aarMode;
  }

  public static boolean isDebug(Context context) {
    return LoggingUtil.isDebuggable(context);
  }

  /** 判断是否是离线模式 */
  public static boolean isOfflineMode() {
    return LoggingUtil.isOfflineMode();
  }

  /**
   * 监听Activity周期,上报ClientLaunch
   */
  @Deprecated
  public static void monitorActivityLifecycle(Application app) {
    if (app == null) {
      MasLogger.error("MPLogger", "monitorActivityLifecycle, application can't be null!");
      return;
    }

    // Each call registers one more reporter, and each reporter keeps its own activity count.
    app.registerActivityLifecycleCallbacks(new ActivityLifecycleReporter());
  }

  public static void print(String type, String message) {
    LoggerFactory.getTraceLogger().print(type, message);
  }

  /** 上报ClientLaunch事件 */
  public static void reportClientLaunch() {
    // Example with the default interval: a last report at 1000 and now at 1801000 differ by
    // 1800000, which passes the check and reports again. If now were 1000000 instead, the call
    // would only log an info line.
    long now = SystemClock.elapsedRealtime(); // must be consistent with reportLaunchTime
    // 距上次上报超过上报间隔才上报
    if (lastReportClientLaunchTime == 0L || now - lastReportClientLaunchTime >= reportInterval) {
      String deviceId = getDeviceId();
      if (!TextUtils.isEmpty(deviceId)) {
        // The first report in the process goes out as a client event; later reports call
        // clientLaunch on the mPaaS logger.
        if (lastReportClientLaunchTime == 0L) {
          // 首次上报
          LoggerFactory.getLogContext().notifyClientEvent("ClientEvent_ClientLaunch", null);
        } else {
           LoggerFactory.getMpaasLogger().clientLaunch();
        }
        // The time is updated only after an actual report; an empty device ID leaves it unchanged,
        // so the next call tries again.
        lastReportClientLaunchTime = now;
      } else {
        MasLogger.error("MPLogger", "deviceId is empty, reportClientLaunch skipped.");
      }
    } else {
      MasLogger.info("MPLogger", "need not to reportClientLaunch, report interval is " + reportInterval);
    }
  }

  /** 上报启动时间 */
  public static void reportLaunchTime(Context context) {
    try {
      // The time is read before the guard and handed to LaunchTimeReporter, so the slower
      // SharedPreferences work on the new thread does not add to the measured launch time.
      long atReport = SystemClock.elapsedRealtime(); // must be consistent with reportClientLaunch
      if (launchTimeReported) {
        return;
      }
      // The flag is set before the thread starts, so later calls return early even if the reporter
      // then skips or fails.
      launchTimeReported = true;
      Thread launchTimeReportingThread = new Thread(new LaunchTimeReporter(context, atReport), "mpaas_report_launch_time_thread");
      launchTimeReportingThread.start();
    } catch (Throwable e) {
      MasLogger.error("MPLogger", e);
    }
  }

  /** 设置用户id，上报 userLogin 事件 */
  public static void reportUserLogin(String user) {
    MasLogger.setUserId(user);
    LoggerFactory.getLogContext().notifyClientEvent("userLogin", user);
  }

  @Deprecated
  public static void reportClientLaunch(String deviceId) {
    // The device ID is set first because reportClientLaunch skips when getDeviceId is empty.
    MasLogger.setDeviceId(deviceId);
    reportClientLaunch();
  }

  public static void resetMonitorLaunchTime(Context context) {
    launchTimeReported = false;
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    long now = SystemClock.elapsedRealtime();
    // Uses commit rather than apply, so the new start time is written before this method returns.
    sp.edit().putLong("performance_startup", now).commit();
  }

  /** 设置渠道号 */
  public static void setChannelId(String channelId) {
    LoggerFactory.getLogContext().setChannelId(channelId);
  }

  /** 缓存渠道号 */
  public static void setChannelIdCache(String channelId) {
    LoggingSPCache.getInstance().putStringApply("channelId", channelId);
  }

  /**
   * 设置 clientId
   *
   * @see MasLogger#setDeviceId(String)
   */
  public static void setClientId(String deviceId) {
    LoggerFactory.getLogContext().setClientId(deviceId);
  }

  /**
   * 设置自定义Id
   *
   * @param customId 自定义Id
   */
  public static void setCustomId(String customId) {
    LoggerFactory.getLogContext().setVituralUserId(customId);
  }

  /**
   * 设置设备id
   */
  public static void setDeviceId(String deviceId) {
    LoggerFactory.getLogContext().setDeviceId(deviceId);
  }

  /** 设置全局扩展字段 */
  public static void setGlobalExtParams(String key, String value) {
    LoggerFactory.getLogContext().putBizExternParams(key, value);
  }

  /** 将时间戳设置为上次上报的时间戳 */
  public static void setLastReportClientLaunchTime(long time) {
    lastReportClientLaunchTime = time;
  }

  /**
   * 设置Log加密开关
   *
   * @param logEncryptEnabled false 标识日志不加密
   */
  public static void setLogEncryptEnabled(boolean logEncryptEnabled) {
    // The boolean is passed to the log context as the string "on" or "off".
    LoggerFactory.getLogContext().setLogNeedEncrypt(logEncryptEnabled ? "on" : "off");
  }

  /**
   * 设置日志加密实现
   *
   * <p>传入的 logEncryptor 未被使用
   */
  public static void setMPLogEncryptor(LogEncryptor logEncryptor) {
    LoggerFactory.getLogContext().setLogEncryptClient(new NoOpLogEncryptClient());
  }

  /**
   * 设置上报ClientLaunch间隔
   */
  public static void setReportClientLaunchInterval(long interval) {
    // Milliseconds, compared with elapsedRealtime differences; 0 lets every reportClientLaunch
    // call report.
    reportInterval = interval;
  }

  /**
   * 设置用户id
   *
   * @param user
   */
  public static void setUserId(String user) {
    LoggerFactory.getLogContext().setUserId(user);
  }

  /** 上报所有日志到服务器 */
  public static void uploadAll() {
    // Flushes buffered logs first, so the upload that follows includes them.
    LoggerFactory.getLogContext().flush(false);
    // 触发日志上传
    LoggerFactory.getLogContext().uploadAfterSync(null);
  }

  /** 使用Google Advertising ID ,异步获取GAID，然后通过setClientId存起来 */
  public static void useGAID(final Context context) {
    // Each call starts one more unnamed thread.
    Thread getGAIDThread = new Thread(new GaidFetcher(context));
    getGAIDThread.start();
  }

  public static void verbose(String type, String message) {
    LoggerFactory.getTraceLogger().verbose(type, message);
  }

  public static void debug(String type, String message) {
    LoggerFactory.getTraceLogger().debug(type, message);
  }

  public static void warn(String type, String message) {
    LoggerFactory.getTraceLogger().warn(type, message);
  }

  public static void error(String type, Throwable tr) {
    LoggerFactory.getTraceLogger().error(type, tr);
  }

  public static void print(String type, Throwable tr) {
    LoggerFactory.getTraceLogger().print(type, tr);
  }

  public static void warn(String type, Throwable tr) {
    LoggerFactory.getTraceLogger().warn(type, tr);
  }

  public static void error(String type, String message, Throwable tr) {
    LoggerFactory.getTraceLogger().error(type, message, tr);
  }

  public static void warn(String type, String message, Throwable tr) {
    LoggerFactory.getTraceLogger().warn(type, message, tr);
  }

  /** 等同于 event(logId, null, argv3) */
  public static void event(String logId, Map<String, String> argv3) {
    MasLogger.event(logId, null, argv3);
  }
}
