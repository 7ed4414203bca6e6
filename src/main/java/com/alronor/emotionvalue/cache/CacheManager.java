/*
 * Two-level cache reached through one lazily created instance: an in-process ConcurrentHashMap of
 * values with absolute expiry times, and a private SharedPreferences file named app_cache for
 * strings. initialize must run first; until then each get, put, remove and clear operation logs a
 * warning and returns null or does nothing, because memoryCache and preferences are still null.
 * Memory entries are dropped lazily when getMemory finds them expired, or in bulk by
 * cleanExpiredCache. On disk, an optional expiry is kept beside each value under key plus
 * "_expire"; putDiskWithExpire writes it, only getDiskWithExpire honours it, and removeDisk clears
 * it with the value. Failures inside those operations are logged and swallowed.
 */
package com.alronor.emotionvalue.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.alronor.emotionvalue.utils.MyLogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存管理器，提供内存缓存和磁盘缓存功能
 */
public class CacheManager {

    private static final String TAG = "CacheManager";
    /**
     * Volatile so a thread that sees a non-null instance in getInstance also sees it fully
     * constructed.
     */
    private static volatile CacheManager instance;

    private SharedPreferences preferences;

    /**
     * Maps each key to its wrapped value and deadline; null until initialize, which is why every
     * operation checks isInitialized first.
     */
    private ConcurrentHashMap<String, CacheItem> memoryCache;
    /**
     * Set once by initialize and never reset, so a second initialize call is ignored.
     */
    private boolean isInitialized = false;
    private Context context;

    private CacheManager() {
        // 私有构造函数
    }

    public static CacheManager getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断内存缓存条目是否已过期
     */
    public static boolean isEntryExpired(Map.Entry<?, ?> entry) {
        // Relies on every memoryCache value being a CacheItem; cleanExpiredCache uses this, and so
        // does EntryFilter with type 0.
        return ((CacheItem) entry.getValue()).isExpired();
    }

    /**
     * 清理过期的内存缓存
     */
    public void cleanExpiredCache() {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "CacheManager not initialized");
            return;
        }
        try {
            // Deletes in place through the map's entry view, testing each CacheItem against the
            // current time.
            memoryCache.entrySet().removeIf(CacheManager::isEntryExpired);
            MyLogUtils.i(TAG, "Expired caches cleaned");
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to clean expired caches", e);
        }
    }

    /**
     * 清空所有缓存
     */
    public void clearAll() {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "CacheManager not initialized");
            return;
        }
        try {
            memoryCache.clear();
            // Wipes the whole app_cache file, every _expire entry included; apply updates the
            // in-memory preferences at once and writes to disk in the background.
            preferences.edit().clear().apply();
            MyLogUtils.i(TAG, "All caches cleared");
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to clear all caches", e);
        }
    }

    /**
     * 从磁盘获取缓存数据
     */
    public String getDisk(String key) {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "CacheManager not initialized");
            return null;
        }
        if (key == null) {
            MyLogUtils.w(TAG, "Key is null");
            return null;
        }
        try {
            // The stored _expire time is not consulted, so a value past its deadline is still
            // returned here until getDiskWithExpire or removeDisk drops it.
            String cachedData = preferences.getString(key, null);
            if (cachedData != null) {
                MyLogUtils.d(TAG, "Disk cache hit: " + key);
            } else {
                MyLogUtils.d(TAG, "Disk cache miss: " + key);
            }
            return cachedData;
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to get from disk cache", e);
            return null;
        }
    }

    /**
     * Same lookup as getDisk, but it also deletes and hides a value whose stored deadline has
     * passed.
     */
    public String getDiskWithExpire(String key) {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "CacheManager not initialized");
            return null;
        }
        if (key == null) {
            MyLogUtils.w(TAG, "Key is null");
            return null;
        }
        try {
            String cachedData = preferences.getString(key, null);
            if (cachedData != null) {
                // 检查是否过期
                String expireKey = key + "_expire";
                // A missing _expire entry reads as 0, which the next check treats as never
                // expiring.
                long expireTime = preferences.getLong(expireKey, 0);
                // Example: with a stored deadline of 10000, a clock of 10001 counts as expired,
                // while 10000 is still a hit because the test is strictly greater.
                if (expireTime > 0 && System.currentTimeMillis() > expireTime) {
                    // 已过期，删除缓存
                    preferences.edit()
                            .remove(key)
                            .remove(expireKey)
                            .apply();
                    MyLogUtils.d(TAG, "Disk cache expired: " + key);
                    return null;
                }
                MyLogUtils.d(TAG, "Disk cache hit: " + key);
            } else {
                MyLogUtils.d(TAG, "Disk cache miss: " + key);
            }
            return cachedData;
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to get from disk cache with expire", e);
            return null;
        }
    }

    /**
     * 从内存缓存获取数据
     */
    public <T> T getMemory(String key, Class<T> type) {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "CacheManager not initialized");
            return null;
        }
        if (key == null) {
            MyLogUtils.w(TAG, "Key is null");
            return null;
        }
        try {
            CacheItem item = memoryCache.get(key);
            if (item != null) {
                // An expired entry is removed on read, so a later get for the same key is a plain
                // miss.
                if (item.isExpired()) {
                    memoryCache.remove(key);
                    MyLogUtils.d(TAG, "Memory cache expired: " + key);
                    return null;
                }
                MyLogUtils.d(TAG, "Memory cache hit: " + key);
                // A value of another class makes cast throw ClassCastException, which the catch
                // below turns into a logged error and null.
                return type.cast(item.getValue());
            } else {
                MyLogUtils.d(TAG, "Memory cache miss: " + key);
                return null;
            }
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to get from memory cache", e);
            return null;
        }
    }

    /**
     * 初始化缓存管理器
     */
    public void initialize(Context context) {
        if (isInitialized) {
            MyLogUtils.w(TAG, "CacheManager already initialized");
            return;
        }
        // Keeps the application context, so a short-lived component passed in is not held.
        this.context = context.getApplicationContext();
        this.preferences = context.getSharedPreferences("app_cache", Context.MODE_PRIVATE);
        // ConcurrentHashMap 保证线程安全
        this.memoryCache = new ConcurrentHashMap<>();
        // Set last, so no operation passes the guard before both stores exist.
        isInitialized = true;
        MyLogUtils.i(TAG, "CacheManager initialized successfully");
    }

    /**
     * 将数据存储到磁盘缓存
     */
    public void putDisk(String key, String value) {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "CacheManager not initialized");
            return;
        }
        if (key == null || value == null) {
            MyLogUtils.w(TAG, "Key or value is null, ignoring");
            return;
        }
        try {
            // Writes only the value; no _expire entry is created.
            preferences.edit()
                    .putString(key, value)
                    .apply();

            MyLogUtils.d(TAG, "Stored in disk cache: " + key);
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to store in disk cache", e);
        }
    }

    public void putDiskWithExpire(String key, String value, long duration) {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "CacheManager not initialized");
            return;
        }
        if (key == null || value == null) {
            MyLogUtils.w(TAG, "Key or value is null, ignoring");
            return;
        }
        try {
            // Absolute deadline. Example: a duration of 60000 at clock 1000000 stores 1060000, and
            // getDiskWithExpire treats it as expired from 1060001 on.
            long expireTime = System.currentTimeMillis() + duration;
            String expireKey = key + "_expire";

            // Value and deadline go into one editor, so both are applied together.
            preferences.edit()
                    .putString(key, value)
                    .putLong(expireKey, expireTime)
                    .apply();

            MyLogUtils.d(TAG, "Stored in disk cache with expire: " + key);
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to store in disk cache with expire", e);
        }
    }

    // 内存缓存操作

    /**
     * 将数据存储到内存缓存 (带过期时间)
     */
    public void putMemory(String key, Object value, long duration) {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "CacheManager not initialized");
            return;
        }
        if (key == null || value == null) {
            MyLogUtils.w(TAG, "Key or value is null, ignoring");
            return;
        }
        try {
            // Example: the 1800000 ms default stored at clock 5000 gives a deadline of 1805000.
            long expireTime = System.currentTimeMillis() + duration;
            CacheItem cacheItem = new CacheItem(value, expireTime);
            // put replaces any earlier item for the key, so its lifetime restarts.
            memoryCache.put(key, cacheItem);
            MyLogUtils.d(TAG, "Stored in memory cache: " + key);
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to store in memory cache", e);
        }
    }

    /**
     * 30 * 60 * 1000 is 1800000 ms; the product fits in an int and widens to the long parameter.
     */
    public void putMemory(String key, Object value) {
        // 默认缓存30分钟
        putMemory(key, value, 30 * 60 * 1000);
    }

    /**
     * 从磁盘缓存中移除数据
     */
    public void removeDisk(String key) {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "CacheManager not initialized");
            return;
        }
        if (key == null) {
            MyLogUtils.w(TAG, "Key is null");
            return;
        }
        try {
            // Drops the value and its _expire entry in one edit; keys that were never written are
            // simply not there to remove.
            preferences.edit()
                    .remove(key)
                    .remove(key + "_expire")
                    .apply();
            MyLogUtils.d(TAG, "Removed from disk cache: " + key);
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to remove from disk cache", e);
        }
    }

    /**
     * 从内存缓存中移除数据
     */
    public void removeMemory(String key) {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "CacheManager not initialized");
            return;
        }
        if (key == null) {
            MyLogUtils.w(TAG, "Key is null");
            return;
        }
        try {
            memoryCache.remove(key);
            MyLogUtils.d(TAG, "Removed from memory cache: " + key);
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to remove from memory cache", e);
        }
    }

    /**
     * 缓存项
     */
    public static class CacheItem {
        /**
         * Held as Object; getMemory restores the caller's type with Class.cast.
         */
        private final Object value;
        /**
         * An absolute System.currentTimeMillis deadline, not a duration.
         */
        private final long expireTime;

        public CacheItem(Object value, long expireTime) {
            this.value = value;
            this.expireTime = expireTime;
        }

        public Object getValue() {
            return value;
        }

        /**
         * The comparison is strict, so the item stays valid during the millisecond equal to
         * expireTime.
         */
        public boolean isExpired() {
            return System.currentTimeMillis() > expireTime;
        }
    }
}
