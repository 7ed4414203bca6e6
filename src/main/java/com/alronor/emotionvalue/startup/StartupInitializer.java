/*
 * Runs app startup in stages. scheduleDeferredInit passes at most once until cleanup; it sets up
 * the thread manager, toasts and popup colour on the caller's thread, then queues an InitTask
 * through ThreadManager. initDeferred, reached through runDeferredInit, configures language and
 * activity tracking. Only when the isProtocol preference is non-empty does it also start crash
 * reporting, the one-login SDK and RongIM. It then registers a locale receiver and schedules the
 * certifyId preload 2000 ms later, so the preload reads the SDK flag set earlier. cleanup
 * unregisters the receiver and resets the guard.
 */
package com.alronor.emotionvalue.startup;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.mpaas.onelogin.sdk.ServiceFactory;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.base.BaseApplication;
import com.alronor.emotionvalue.engine.InitTask;
import com.alronor.emotionvalue.lauguage.MultiLanguageUtil;
import com.alronor.emotionvalue.manager.OneLoginPreloadManager;
import com.alronor.emotionvalue.manager.RongIMManager;
import com.alronor.emotionvalue.receiver.LanguageReceiver;
import com.alronor.emotionvalue.utils.ActivityManagerUtils;
import com.alronor.emotionvalue.utils.CommonUtils;
import com.alronor.emotionvalue.utils.MyLogUtils;
import com.alronor.emotionvalue.utils.thread.ThreadManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StartupInitializer {
    private static final String TAG = "StartupInitializer";
    /**
     * Once-guard for scheduleDeferredInit. Its compareAndSet sets it, and only cleanup resets it.
     */
    private static final AtomicBoolean STARTED = new AtomicBoolean(false);
    /**
     * Kept static so initDeferred registers at most one receiver and cleanup can find it to
     * unregister.
     */
    private static LanguageReceiver languageReceiver;

    private StartupInitializer() {}

    /**
     * 执行延迟初始化
     */
    public static void runDeferredInit(Context context) {
        initDeferred(context);
    }

    /**
     * 预加载一键登录 certifyId
     */
    public static void runOneLoginPreload() {
        preloadOneLoginCertifyId();
    }

    /**
     * 清理资源
     */
    public static void cleanup(Context context) {
        try {
            if (context != null && languageReceiver != null) {
                // Unregisters through the application context. If this throws, the catch also
                // skips the STARTED reset below.
                context.getApplicationContext().unregisterReceiver(languageReceiver);
                languageReceiver = null;
            }
            STARTED.set(false);
        } catch (Throwable t) {
            // ignore
        }
    }

    /**
     * 预加载一键登录 certifyId
     */
    private static void preloadOneLoginCertifyId() {
        // Reads the flag that initDeferred sets. If SDK init failed, or was skipped because
        // isProtocol was empty, nothing is preloaded.
        if (BaseApplication.getIsOneLoginSDKInitialized()) {
            MyLogUtils.d(TAG, "\u5f00\u59cb\u9884\u52a0\u8f7d\u4e00\u952e\u767b\u5f55 certifyId");
            OneLoginPreloadManager.INSTANCE.preloadCertifyId();
        }
    }

    /**
     * 延迟初始化核心逻辑
     */
    private static void initDeferred(Context context) {
        // Because of the outer catch, a failure in any step skips every later one, including the
        // locale receiver and the delayed preload.
        try {
            MyLogUtils.d(TAG, "Begin deferred initialization");

            // 配置 MultiLanguage
            MultiLanguageUtil.init(context);

            // 注册 Activity 生命周期监听
            ActivityManagerUtils.getInstance().registerActivityListener();

            // 初始化 Bugly
            if (!BaseApplication.DEBUG) {
                // Crash reporting starts only when the build is not DEBUG and isProtocol is
                // non-empty.
                if (!CommonUtils.isEmpty(SPUtils.getInstance().getString("isProtocol"))) {
                    CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
                }
            }

            // 初始化 mPaaS 一键登录 SDK
            if (!CommonUtils.isEmpty(SPUtils.getInstance().getString("isProtocol"))) {
                // Only Exception is caught here, and it records false so the preload skips. An
                // Error escapes to the outer catch.
                try {
                    ServiceFactory.init(context);
                    BaseApplication.isOneLoginSDKInitialized = true;
                    MyLogUtils.i(TAG, "mPaaS OneLogin SDK \u521d\u59cb\u5316\u6210\u529f");
                } catch (Exception e) {
                    BaseApplication.isOneLoginSDKInitialized = false;
                    MyLogUtils.e(TAG, "mPaaS OneLogin SDK \u521d\u59cb\u5316\u5931\u8d25 (Android 13+ \u517c\u5bb9\u6027\u95ee\u9898)", e);
                }
            }

            // 初始化 RongIM SDK
            if (!CommonUtils.isEmpty(SPUtils.getInstance().getString("isProtocol"))) {
                // Shares the isProtocol gate but has no catch of its own, so a throw here ends
                // initDeferred.
                RongIMManager.INSTANCE.init(context);
            }

            // 注册语言变化监听
            if (languageReceiver == null) {
                // Created only on the first run. cleanup nulls it, which lets a later run register
                // again.
                languageReceiver = new LanguageReceiver();
                IntentFilter filter = new IntentFilter("android.intent.action.LOCALE_CHANGED");
                context.registerReceiver(languageReceiver, filter);
            }

            MyLogUtils.i("\u60c5\u7eea\u4ef7\u503c", "Deferred initialization completed");

            // 2 秒后执行延迟任务
            ThreadManager.getInstance().executeWithDelay(StartupInitializer::runOneLoginPreload, 2000L);
        } catch (Throwable t) {
            MyLogUtils.e("\u60c5\u7eea\u4ef7\u503c", "Deferred initialization failed", t);
        }
    }

    public static void scheduleDeferredInit(Context context) {
        // A null context returns before the guard is set, so a later call can still proceed.
        if (context == null) return;
        // compareAndSet lets through only the first caller, even when several threads call at the
        // same time.
        if (!STARTED.compareAndSet(false, true)) return;
        Context appContext = context.getApplicationContext();

        // 初始化 UI 组件（Toaster/XPopup）
        ThreadManager.getInstance().initialize();
        // Toaster.init needs an Application, so the application context is cast. This call and the
        // colour lookup run on the caller's thread.
        Toaster.init((Application) appContext);
        XPopup.setPrimaryColor(appContext.getResources().getColor(R.color.theme_color,null));

        // 其余初始化交由线程池执行
        ThreadManager.getInstance().executeSingle(
                new InitTask(appContext, 1)
        );
    }
}
