/*
 * Typed settings kept in a private SharedPreferences file named app_configuration, reached through
 * one lazily created instance, with a separate in-memory table of 13 defaults. initialize must run
 * first; before then every two-argument getter, every setter and every maintenance call throws
 * IllegalStateException. initialize does not write the defaults to the file. Each single-argument
 * getter looks up the key's default in the table and passes it to the two-argument form, and only
 * resetToDefaults copies the whole table into the file. getStatistics compares the stored values
 * against that table.
 */
package com.alronor.emotionvalue.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.alronor.emotionvalue.utils.MyLogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 配置管理器，负责管理应用的所有配置信息
 */
public class ConfigurationManager {
    private static final String TAG = "ConfigurationManager";
    /**
     * Volatile so getInstance's double-checked lock never exposes a partly constructed instance.
     */
    private static volatile ConfigurationManager instance;
    private SharedPreferences preferences;
    private Context context;
    /**
     * Set once by initialize and never cleared, so later initialize calls are ignored.
     */
    private boolean isInitialized = false;

    // SharedPreferences 文件名
    private static final String PREF_NAME = "app_configuration";
    /**
     * Lives only in memory and is null until initialize; resetToDefaults is the only path that
     * copies it to disk.
     */
    private Map<String, Object> defaultConfigs;

    private ConfigurationManager() {
        // 私有构造函数
    }

    public static ConfigurationManager getInstance() {
        if (instance == null) {
            synchronized (ConfigurationManager.class) {
                if (instance == null) {
                    instance = new ConfigurationManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化默认配置
     */
    private void initializeDefaultConfigs() {
        defaultConfigs = new HashMap<>();
        // The Java type of each entry matters: single-argument getters cast the entry to their own
        // type, and resetToDefaults chooses the put method from it.
        defaultConfigs.put("app_version", "1.0.10");
        defaultConfigs.put("app_debug", false);
        defaultConfigs.put("app_language", "zh");
        defaultConfigs.put("app_country", "CN");
        defaultConfigs.put("network_timeout", 30000);
        defaultConfigs.put("network_retry_count", 3);
        // The L suffix makes this a Long, 52428800, so it must be read with getLong; getInt on
        // this key fails at the Integer cast.
        defaultConfigs.put("network_cache_size", 50 * 1024 * 1024L);
        defaultConfigs.put("ui_animation_duration", 300);
        defaultConfigs.put("ui_page_size", 20);
        defaultConfigs.put("ui_theme", 0);
        defaultConfigs.put("performance_monitoring", true);
        defaultConfigs.put("crash_reporting", true);
        defaultConfigs.put("analytics_enabled", true);
        MyLogUtils.d(TAG, "Default configurations initialized");
    }

    /**
     * 清除所有配置
     */
    public void clear() {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        preferences.edit().clear().apply();
        MyLogUtils.d(TAG, "All configurations cleared");
    }

    /**
     * 检查是否包含指定配置
     */
    public boolean contains(String key) {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        return preferences.contains(key);
    }

    /**
     * 获取所有配置
     */
    public Map<String, ?> getAll() {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        return preferences.getAll();
    }

    /**
     * 获取布尔类型配置
     */
    public boolean getBoolean(String key) {
        // The key needs a Boolean default. The looked-up value is unboxed, so a key missing from
        // the table throws NullPointerException and one of another type throws ClassCastException;
        // before initialize the table itself is null, so the call fails with NullPointerException
        // rather than IllegalStateException.
        return getBoolean(key, (Boolean) defaultConfigs.get(key));
    }

    /**
     * 获取整数类型配置
     */
    public int getInt(String key) {
        // Same rule for Integer defaults. Example: getInt("network_cache_size") throws
        // ClassCastException, because that default is a Long.
        return getInt(key, (Integer) defaultConfigs.get(key));
    }

    /**
     * 获取长整型配置
     */
    public long getLong(String key) {
        // Only network_cache_size has a Long default; getLong("network_timeout") fails because
        // that default is an Integer.
        return getLong(key, (Long) defaultConfigs.get(key));
    }

    /**
     * 获取配置统计信息
     */
    public ConfigurationStatistics getStatistics() {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        Map<String, ?> allConfigs = preferences.getAll();
        // A stored key counts as custom when it has no default or its value differs from it.
        int customConfigs = 0;
        for (Map.Entry<String, ?> entry : allConfigs.entrySet()) {
            // Example: right after resetToDefaults all 13 stored values equal their defaults,
            // giving 0; setInt("ui_page_size", 30) then makes it 1, and any extra key, such as one
            // written by setStringSet, adds one more.
            if (!entry.getValue().equals(defaultConfigs.get(entry.getKey()))) {
                customConfigs++;
            }
        }
        // totalConfigs counts the stored keys and defaultConfigs the size of the table, so a
        // default that was never stored counts only in the second.
        return new ConfigurationStatistics(
                allConfigs.size(),
                defaultConfigs.size(),
                customConfigs
        );
    }

    /**
     * 获取字符串类型配置
     */
    public String getString(String key) {
        // A key without a default yields a null default, which the cast allows, so getString
        // returns null when nothing is stored.
        return getString(key, (String) defaultConfigs.get(key));
    }

    /**
     * 获取字符串集合类型配置
     */
    public Set<String> getStringSet(String key) {
        // No table lookup here; a key that is not stored returns null.
        return getStringSet(key, null);
    }

    /**
     * 初始化配置管理器
     */
    public void initialize(Context context) {
        if (isInitialized) {
            MyLogUtils.w(TAG, "ConfigurationManager already initialized");
            return;
        }

        this.context = context.getApplicationContext();
        this.preferences = context.getSharedPreferences("app_configuration", Context.MODE_PRIVATE);

        // The table is filled before isInitialized is set, so it already exists once the guard
        // opens.
        initializeDefaultConfigs();
        isInitialized = true;
        MyLogUtils.i(TAG, "ConfigurationManager initialized successfully");
    }

    /**
     * 检查是否已初始化
     */
    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * 移除配置项
     */
    public void remove(String key) {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        preferences.edit().remove(key).apply();
        MyLogUtils.d(TAG, "Configuration removed: " + key);
    }

    /**
     * 重置配置到默认值
     */
    public void resetToDefaults() {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        SharedPreferences.Editor editor = preferences.edit();
        // An Editor's clear takes effect before the puts of the same edit whatever the call order,
        // so the file ends up holding exactly the defaults.
        editor.clear();
        for (Map.Entry<String, Object> entry : defaultConfigs.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Every one of the 13 defaults is a String, Integer, Boolean or Long, so each is
            // written; a value of another type would match no branch.
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }
        }
        editor.apply();
        MyLogUtils.d(TAG, "Configurations reset to defaults");
    }

    /**
     * 设置布尔类型配置
     */
    public void setBoolean(String key, boolean value) {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        preferences.edit().putBoolean(key, value).apply();
        MyLogUtils.d(TAG, "Configuration updated: " + key + " = " + value);
    }

    /**
     * 设置整数类型配置
     */
    public void setInt(String key, int value) {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        preferences.edit().putInt(key, value).apply();
        MyLogUtils.d(TAG, "Configuration updated: " + key + " = " + value);
    }

    public void setLong(String key, long value) {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        preferences.edit().putLong(key, value).apply();
        MyLogUtils.d(TAG, "Configuration updated: " + key + " = " + value);
    }

    /**
     * 设置字符串类型配置
     */
    public void setString(String key, String value) {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        // SharedPreferences treats putString with a null value as remove, so passing null deletes
        // the key.
        preferences.edit().putString(key, value).apply();
        MyLogUtils.d(TAG, "Configuration updated: " + key + " = " + value);
    }

    /**
     * 设置字符串集合类型配置
     */
    public void setStringSet(String key, Set<String> values) {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        preferences.edit().putStringSet(key, values).apply();
        MyLogUtils.d(TAG, "Configuration updated: " + key + " = " + values);
    }

    // --- 带默认值的获取方法 ---

    /**
     * 获取布尔类型配置
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * 获取整数类型配置
     */
    public int getInt(String key, int defaultValue) {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        return preferences.getInt(key, defaultValue);
    }

    /**
     * 获取长整型配置
     */
    public long getLong(String key, long defaultValue) {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        return preferences.getLong(key, defaultValue);
    }

    /**
     * 获取字符串类型配置
     */
    public String getString(String key, String defaultValue) {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        return preferences.getString(key, defaultValue);
    }

    /**
     * 获取字符串集合类型配置
     */
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        if (!isInitialized) {
            throw new IllegalStateException("ConfigurationManager not initialized");
        }
        return preferences.getStringSet(key, defaultValue);
    }

    /**
     * 配置统计信息
     */
    public static class ConfigurationStatistics {
        /**
         * Number of keys stored in the file when the snapshot was taken.
         */
        public final int totalConfigs;
        /**
         * Size of the in-memory default table, 13 as the table is filled.
         */
        public final int defaultConfigs;
        /**
         * Stored keys that have no default or whose value differs from it.
         */
        public final int customConfigs;

        public ConfigurationStatistics(int totalConfigs, int defaultConfigs, int customConfigs) {
            this.totalConfigs = totalConfigs;
            this.defaultConfigs = defaultConfigs;
            this.customConfigs = customConfigs;
        }

        @Override
        public String toString() {
            return "ConfigurationStatistics{totalConfigs=" + totalConfigs + ", defaultConfigs=" + defaultConfigs + ", customConfigs=" + customConfigs + '}';
        }
    }
}
