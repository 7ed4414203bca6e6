/*
 * Typed settings kept in a private SharedPreferences file named app_config, reached through one
 * lazily created instance. initialize binds the file and then writes a default for each known
 * setting that is absent, so values saved earlier survive restarts, while app_version is rewritten
 * to 11 each time the default pass runs. Each named getter passes the same default that the pass
 * writes, so a read gives the same result whether or not the key was stored. No getter or setter
 * checks isInitialized; all of them need initialize to have run, because preferences is null until
 * then.
 */
package com.alronor.emotionvalue.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.alronor.emotionvalue.utils.MyLogUtils;

/**
 * 配置管理器，管理应用的各种配置项
 */
public class ConfigManager {
    private static final String TAG = "ConfigManager";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_DEBUG_MODE = "debug_mode";
    private static final String KEY_THEME_MODE = "theme_mode";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_NOTIFICATION_ENABLED = "notification_enabled";
    private static final String KEY_AUTO_UPDATE = "auto_update";
    private static final String KEY_CACHE_SIZE = "cache_size";
    private static final String KEY_NETWORK_TIMEOUT = "network_timeout";
    private static final String KEY_APP_VERSION = "app_version";
    /**
     * Volatile so getInstance's double-checked lock never exposes a partly constructed instance.
     */
    private static volatile ConfigManager instance;
    private SharedPreferences preferences;
    /**
     * Guards only initialize; cleanup clears it so that a later initialize reruns the default
     * pass.
     */
    private boolean isInitialized = false;
    private Context context;

    private ConfigManager() {
        // 私有构造函数
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化默认配置
     */
    private void initializeDefaultConfig() {
        try {
            // 检查是否是第一次启动
            if (!preferences.contains(KEY_FIRST_LAUNCH)) {
                // Written only when the key is absent; nothing in this class sets it false, and
                // isFirstLaunch also reads true when the key is missing.
                setFirstLaunch(true);
                MyLogUtils.d(TAG, "First launch detected");
            }

            // 设置默认值
            if (!preferences.contains(KEY_DEBUG_MODE)) {
                setDebugMode(false);
            }

            if (!preferences.contains(KEY_THEME_MODE)) {
                setThemeMode(0);
            }

            if (!preferences.contains(KEY_LANGUAGE)) {
                setLanguage("zh");
            }

            if (!preferences.contains(KEY_NOTIFICATION_ENABLED)) {
                setNotificationEnabled(true);
            }

            if (!preferences.contains(KEY_AUTO_UPDATE)) {
                setAutoUpdate(true);
            }

            if (!preferences.contains(KEY_CACHE_SIZE)) {
                // 52428800 bytes, stored with putLong, so it must be read back as a long, as
                // getCacheSize does.
                setCacheSize(50 * 1024 * 1024); // 50MB 默认缓存大小
            }

            if (!preferences.contains(KEY_NETWORK_TIMEOUT)) {
                // Stored as an int, matching the getInt read in getNetworkTimeout.
                setNetworkTimeout(30000); // 30秒默认网络超时
            }

            // 记录应用版本
            setAppVersion(11);

        } catch (Exception e) {
            // A failure part way keeps the defaults written before it, and initialize still marks
            // the manager ready afterwards.
            MyLogUtils.e(TAG, "Failed to initialize default config", e);
        }
    }

    // 在不需要时清理资源
    public void cleanup() {
        MyLogUtils.i(TAG, "Cleaning up ConfigManager");
        // Only clears the flag; preferences stays bound, so getters and setters keep working and
        // initialize can run again.
        isInitialized = false;
    }

    /**
     * 清空所有配置
     */
    public void clearAll() {
        // Removes every key in app_config, first_launch and app_version included, without writing
        // defaults back.
        preferences.edit().clear().apply();
        MyLogUtils.i(TAG, "All configs cleared");
    }

    /**
     * 检查是否包含指定的key
     */
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public int getAppVersion() {
        return preferences.getInt(KEY_APP_VERSION, 0);
    }

    /**
     * 获取布尔配置
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public long getCacheSize() {
        return preferences.getLong(KEY_CACHE_SIZE, 50 * 1024 * 1024);
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds another type, for example
     * getInt on cache_size, which is stored as a long.
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * 获取语言配置
     */
    public String getLanguage() {
        return preferences.getString(KEY_LANGUAGE, "zh");
    }

    /**
     * 获取长整型配置
     */
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public int getNetworkTimeout() {
        return preferences.getInt(KEY_NETWORK_TIMEOUT, 30000);
    }

    /**
     * 获取配置值
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * 获取主题模式
     */
    public int getThemeMode() {
        return preferences.getInt(KEY_THEME_MODE, 0);
    }

    /**
     * 初始化配置管理器
     */
    public void initialize(Context context) {
        if (isInitialized) {
            MyLogUtils.w(TAG, "ConfigManager already initialized");
            return;
        }

        this.context = context.getApplicationContext();
        this.preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        // Runs before isInitialized is set, so the defaults are in place before the manager
        // reports itself ready.
        initializeDefaultConfig();
        isInitialized = true;
        MyLogUtils.i(TAG, "ConfigManager initialized successfully");
    }

    public boolean isAutoUpdate() {
        return preferences.getBoolean(KEY_AUTO_UPDATE, true);
    }

    /**
     * 获取当前是否是调试模式
     */
    public boolean isDebugMode() {
        return preferences.getBoolean(KEY_DEBUG_MODE, false);
    }

    /**
     * 检查是否是第一次启动
     */
    public boolean isFirstLaunch() {
        return preferences.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public boolean isNotificationEnabled() {
        return preferences.getBoolean(KEY_NOTIFICATION_ENABLED, true);
    }

    /**
     * 移除指定的key
     */
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * 重置为默认配置
     */
    public void resetToDefault() {
        // clearAll's apply updates the in-memory map at once, so each contains check in the
        // default pass finds nothing, and every default, first_launch set to true included, is
        // written again.
        clearAll();
        initializeDefaultConfig();
        MyLogUtils.i(TAG, "Config reset to default");
    }

    public void setAppVersion(int version) {
        preferences.edit().putInt(KEY_APP_VERSION, version).apply();
    }

    /**
     * 设置自动更新开关
     */
    public void setAutoUpdate(boolean autoUpdate) {
        preferences.edit().putBoolean(KEY_AUTO_UPDATE, autoUpdate).apply();
    }

    /**
     * 设置布尔配置
     */
    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 设置缓存大小(字节)
     */
    public void setCacheSize(long cacheSize) {
        preferences.edit().putLong(KEY_CACHE_SIZE, cacheSize).apply();
    }

    /**
     * 设置是否是调试模式
     */
    public void setDebugMode(boolean debugMode) {
        preferences.edit().putBoolean(KEY_DEBUG_MODE, debugMode).apply();
    }

    /**
     * 设置是否是第一次启动
     */
    public void setFirstLaunch(boolean firstLaunch) {
        preferences.edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * 设置语言
     */
    public void setLanguage(String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
    }

    /**
     * 设置长整型配置
     */
    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * 设置网络超时时间(毫秒)
     */
    public void setNetworkTimeout(int timeout) {
        preferences.edit().putInt(KEY_NETWORK_TIMEOUT, timeout).apply();
    }

    /**
     * 设置通知开关
     */
    public void setNotificationEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_NOTIFICATION_ENABLED, enabled).apply();
    }

    /**
     * 设置字符串配置
     */
    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * 设置主题模式
     */
    public void setThemeMode(int themeMode) {
        preferences.edit().putInt(KEY_THEME_MODE, themeMode).apply();
    }
}
