/*
 * Entry point that sets the SDK up once per process. The three init methods funnel into
 * initialize, which switches to the application context, skips all work on blocked devices, fills
 * GlobalState, loads modules, optionally installs a Java crash reporter, marks itself initialized
 * and posts InitTask to the main handler. The other static methods feed the shared ConfigRegistry
 * or post crash events, and none of them checks the initialized flag.
 */
package app.init;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.crash.CrashHandler;
import app.crash.JavaCrashReporter;
import core.AppConfig;
import core.MainHandler;
import core.TaskQueue;
import module.ModuleLoader;
import device.DeviceUtils;
import event.CrashEvent;

import java.util.Map;

/**
 * SDK初始化器,负责整个SDK的初始化配置
 *
 * @see ConfigParams
 */
public abstract  class SdkInitializer {

    /**
     * SDK初始化状态标志
     */
    public static boolean initialized = false;

    /**
     * 线程安全的初始化入口
     * <p>enableNativeCrash 固定为 false</p>
     *
     * @param context 应用上下文(建议使用Application Context)
     * @param params  包含必要初始化参数的配置对象
     * @throws IllegalArgumentException 尚未初始化且context或params为null时抛出
     */
    public static synchronized void initWithDefaults(@NonNull Context context, @NonNull ConfigParams params, boolean replaceJavaCallback, boolean enabledNativeCrash) {
        // Synchronized on the class like the other init methods, so concurrent callers run one
        // after another and later ones return at the initialized check.
        initWithOptions(context, params, replaceJavaCallback, false, enabledNativeCrash);
    }

    /**
     * 带选项的初始化方法
     *
     * @param context          应用上下文
     * @param params           配置参数
     * @param replaceJavaCallback   是否设置Java崩溃回调
     * @param enableNativeCrash 当前未使用
     * @param enabledNativeCrash 为true时初始化任务额外启动AnalyticsReporter
     */
    public static synchronized void initWithOptions(@NonNull Context context, @NonNull ConfigParams params, boolean replaceJavaCallback, boolean enableNativeCrash, boolean enabledNativeCrash) {
        // Passes replaceJavaCallback for both crash flags, so on this path useDefaultJavaCrash
        // always equals it; for example, false skips the crash handler lookup entirely.
        initialize(context, params, replaceJavaCallback, replaceJavaCallback, enableNativeCrash, enabledNativeCrash);
    }

    /**
     * 核心初始化流程
     * <p>处理SDK初始化主业务逻辑</p>
     *
     * @param context            原始上下文
     * @param params             配置参数
     * @param replaceJavaCallback 是否设置Java崩溃回调
     * @param useDefaultJavaCrash 与replaceJavaCallback任一为true时获取崩溃处理器
     * @param enableNativeCrash  当前未使用
     * @param enabledNativeCrash 为true时初始化任务额外启动AnalyticsReporter
     */
    public static synchronized void initialize(@NonNull Context context, @NonNull ConfigParams params, boolean replaceJavaCallback, boolean useDefaultJavaCrash, boolean enableNativeCrash, boolean enabledNativeCrash) {
        Context previousContext = null;
        // Repeat calls are no-ops; since initialized is set only when the device is not blocked, a
        // blocked device goes through the checks again on every call.
        if (initialized) {
            return;
        }

        if (context == null) {
            throw new IllegalArgumentException("context must be not null.");
        } else if (params == null) {
            throw new IllegalArgumentException("params must be not null.");
        } else {
            previousContext = GlobalState.appContext;
            // An Application is kept as is; any other context, such as an Activity, is swapped for
            // its application context so the static field does not hold a shorter-lived object.
            if (!(context instanceof Application)) {
                context = context.getApplicationContext();
            }

            // On a blocked device nothing below runs: GlobalState stays unset, initialized stays
            // false and no InitTask is posted.
            if (!DeviceUtils.isBlocked(context)) {
                // GlobalState is filled before ModuleLoader.load and the crash setup run, so the
                // context, start time and config are already readable by then.
                GlobalState.startTime = System.currentTimeMillis();
                GlobalState.appContext = context;
                GlobalState.config = new AppConfig(context, params);
                ModuleLoader.load(context);
                // Either flag fetches the CrashHandler singleton, but a callback is installed only
                // when replaceJavaCallback is true; useDefaultJavaCrash alone just obtains the
                // instance.
                if (useDefaultJavaCrash || replaceJavaCallback) {
                    CrashHandler handler = CrashHandler.getInstance();
                    if (replaceJavaCallback) {
                        handler.setCallback(new JavaCrashReporter(context));
                    }
                }
                // Set before InitTask runs, so a second call returns early even while the posted
                // work is still pending.
                initialized = true;
                // The rest of startup runs later through MainHandler's handler, after this method
                // has returned.
                MainHandler.getHandler().post(new InitTask(context, enabledNativeCrash));
            }
        }
    }

    /**
     * 添加自定义扩展参数
     * <p>允许动态添加配置</p>
     *
     * @param configs 包含参数的Map
     */
    public static void putExtras(Map<? extends String, ? extends String> configs) {
        // Null or empty maps are ignored; otherwise entries merge into the registry configs and
        // overwrite existing keys, e.g. putting {a=2} over {a=1} leaves a=2.
        if (configs != null && !configs.isEmpty()) {
            GlobalState.getRegistry().getConfigs().putAll(configs);
        }
    }

    /**
     * 已弃用
     * <p>任务队列可用时把参数交给崩溃处理器</p>
     *
     * @param crashSignature 传给崩溃处理器的字符串
     */
    @Deprecated
    public static void setUserId(String crashSignature) {
        TaskQueue taskRunner = GlobalState.getTaskRunner();
        // When the task queue reports unavailable, the value is dropped rather than queued.
        if (taskRunner.isAvailable()) {
            CrashHandler.reportCustomCrash(crashSignature);
        }
    }

    /**
     * 注册崩溃回调
     * <p>允许开发者自定义崩溃处理逻辑</p>
     *
     * @param handler 崩溃回调实现
     */
    public static void setExceptionHandler(CrashCallback handler) {
        // Writes the registry field directly; a later call replaces the earlier callback, and
        // passing null clears it.
        GlobalState.getRegistry().exceptionHandler = handler;
    }

    /**
     * 分发崩溃事件
     * <p>在主线程Handler上触发崩溃事件分发流程</p>
     *
     * @param event 崩溃事件对象
     */
    public static void dispatchEvent(CrashEvent event) {
        // Returns at once; the event reaches EventDispatcher only when the handler runs the posted
        // DispatchTask.
        MainHandler.getHandler().post(new DispatchTask(event));
    }
}
