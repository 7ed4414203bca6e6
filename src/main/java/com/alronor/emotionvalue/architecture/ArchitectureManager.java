/*
 * Provides one lazily created, process-wide instance whose initialize call starts UtilsManager at
 * most once and then logs it.
 */
package com.alronor.emotionvalue.architecture;

import android.content.Context;

import com.alronor.emotionvalue.utils.MyLogUtils;
import com.alronor.emotionvalue.utils.UtilsManager;

/**
 * 应用基础架构的初始化入口：启动工具类管理器（线程池与性能监控）。
 */
public class ArchitectureManager {
    private static final String TAG = "ArchitectureManager";
    /**
     * Marked volatile so that the double-checked lock in getInstance cannot hand another thread a
     * partly built instance.
     */
    private static volatile ArchitectureManager instance;

    private boolean isInitialized = false;

    private ArchitectureManager() {
    }

    public static ArchitectureManager getInstance() {
        if (instance == null) {
            synchronized (ArchitectureManager.class) {
                if (instance == null) {
                    instance = new ArchitectureManager();
                }
            }
        }
        return instance;
    }

    /**
     * 只初始化一次；失败时异常交给调用方处理
     */
    public synchronized void initialize(Context context) {
        if (isInitialized) {
            return;
        }
        UtilsManager.getInstance().initialize(context);
        // The flag is set only after UtilsManager returns, so if that call throws, the flag stays
        // false and the next call retries.
        isInitialized = true;
        MyLogUtils.i(TAG, "ArchitectureManager initialized");
    }
}
