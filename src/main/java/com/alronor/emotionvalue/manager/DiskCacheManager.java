/*
 * Maps a string key, such as a PDF URL, to a file in a cache folder, and keeps metadata for each
 * key in the SPUtils store "DiskCacheManager.config" under a prefix plus the key's MD5. A caller
 * gets a path from getDiskPath, uses it as it is if the recorded file is intact or else writes a
 * new file there, and then calls flushFile to record it. flushFile adds the file's size to a
 * running total and, once the total passes the limit, evicts the least recently used files. On
 * construction, a change in the disk_cache_version resource clears all files and records.
 */
package com.alronor.emotionvalue.manager;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.base.BaseApplication;
import com.alronor.emotionvalue.utils.DiskUtils;
import com.alronor.emotionvalue.utils.YqlUtils;

import java.io.File;
import java.util.Map;

/**
 * 磁盘文件缓存管理器
 * 目前没有过期机制，只有文件大小超出之后删除一个最少使用的。
 */
public class DiskCacheManager {
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, which fits in int arithmetic.
     */
    private final long MAX_CACHE_SPACE = 100 * 1024 * 1024; // 磁盘缓存最大空间 (100MB)
    private final String CACHE_DIR_NAME = "cursom_disk";
    private static DiskCacheManager mInstance = null;
    private Context mContext;

    /**
     * 缓存文件的版本，如果匹配不到或者版本不匹配，那么就会删除之前的所有的文件。
     */
    private final String KEY_VERSION = "key_version";

    /**
     * 记录disk cache使用的空间，字节个数。
     */
    private final String KEY_TOTAL_SPACE = "key_total_space";

    /**
     * key: key_file_path_prefix + key的MD5 ; value : 文件的具体路径
     */
    private final String KEY_FILE_PATH_PREFIX_ = "key_file_path_prefix_";

    /**
     * key: key_file_name_prefix_ + key的MD5 ; value : 文件的名称，比如：img.jpg
     */
    private final String KEY_FILE_NAME_PREFIX_ = "key_file_name_prefix_";

    /**
     * key: key_file_size_prefix + key的MD5 ; value : 文件的大小。
     */
    private final String KEY_FILE_SIZE_PREFIX_ = "key_file_size_prefix_";

    /**
     * key: key_use_count_prefix + key的MD5 ; value : key 使用的次数。
     */
    private final String KEY_USE_COUNT_PREFIX_ = "key_use_count_prefix_";

    /**
     * key: key_use_time_prefix + key的MD5 ; value : 最近一次使用的时间。
     */
    private final String KEY_USE_TIME_PREFIX_ = "key_use_time_prefix_";

    /**
     * 保存缓存记录
     */
    private SPUtils mSpUtils;


    private String TAG = "DiskCacheManager";

    private DiskCacheManager(Context context) {
        mContext = context;
        init();
    }


    /**
     * Each call returns a new path: a fresh UUID plus the optional suffix, such as ".pdf". If the
     * folder still does not exist after mkdirs, its contents and the folder itself are deleted
     * before one more mkdirs.
     */
    private String createFilePath(String suffix) {
        File parent = new File(DiskUtils.getDiskCacheDir(mContext), CACHE_DIR_NAME);

        if (!parent.exists()) {
            parent.mkdirs();

            if (!parent.exists()) {
                // 需要先删除，再新建
                FileUtils.deleteFilesInDir(parent);
                parent.delete();

                parent.mkdirs();
            }
        }
        String uuid = YqlUtils.getUUID();
        final String filePath = parent.getAbsolutePath() + File.separator + uuid + (suffix == null ? "" : suffix);
        return filePath;
    }


    /**
     * 获取缓存文件的路径
     */
    public synchronized String getDiskPath(String key, String suffix) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        final String md5Key = getMd5Key(key);
        final String filePath = mSpUtils.getString(getFilePathKey(key));
        if (!TextUtils.isEmpty(filePath)) {
            final File file = new File(filePath);
            // A cache hit needs a file length that is nonzero and equal to the recorded size. A
            // missing file has length 0, so it falls through to a new path.
            if (file.length() != 0 && file.length() == mSpUtils.getLong(getFileSizeKey(key))) {
                // 说明之前的缓存可用
                mSpUtils.put(KEY_USE_TIME_PREFIX_ + md5Key, System.currentTimeMillis());
                addUserCount(key);
                return filePath;
            }
        }

        // Nothing is recorded for a new path; the cache only learns about it when flushFile is
        // called.
        return createFilePath(suffix);
    }

    private String getUseCountKey(String key) {
        return KEY_USE_COUNT_PREFIX_ + getMd5Key(key);
    }

    private String getFileSizeKey(String key) {
        return KEY_FILE_SIZE_PREFIX_ + getMd5Key(key);
    }

    private String getFileNameKey(String key) {
        return KEY_FILE_NAME_PREFIX_ + getMd5Key(key);
    }

    private String getFilePathKey(String key) {
        return KEY_FILE_PATH_PREFIX_ + getMd5Key(key);
    }


    /**
     * Returns the fileName that was passed to flushFile; an empty key is returned as it is.
     */
    public synchronized String getDiskFileName(String key) {
        if (TextUtils.isEmpty(key)) {
            return key;
        }

        return mSpUtils.getString(getFileNameKey(key));
    }

    /**
     * 把缓存文件刷到磁盘。
     */
    public synchronized void flushFile(String key, String filePath, String fileName) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(filePath) || TextUtils.isEmpty(fileName)) {
            return;
        }

        File file = new File(filePath);
        if (!file.exists() || file.length() == 0) {
            deleteRecord(getMd5Key(key)); // 这里的key是被MD5过的
            return;
        }

        final String oldFilePath = mSpUtils.getString(getFilePathKey(key));
        if (!TextUtils.isEmpty(oldFilePath)) {
            // The old size is subtracted before the new one is added, so flushing a key again does
            // not count it twice. For example, replacing a 2 MB file with a 3 MB one raises the
            // total by 1 MB.
            reduceTotalSpace(mSpUtils.getLong(getFileSizeKey(key), 0L));
            if (!oldFilePath.equals(filePath)) {
                // The old file is deleted only if it is at a different path.
                new File(oldFilePath).delete();
            }
        }

        mSpUtils.put(getFilePathKey(key), filePath);
        mSpUtils.put(getFileNameKey(key), fileName);
        mSpUtils.put(KEY_USE_TIME_PREFIX_ + getMd5Key(key), System.currentTimeMillis());
        mSpUtils.put(getFileSizeKey(key), file.length());

        addUserCount(key);
        addTotalSpace(file.length());


        if (file.length() >= MAX_CACHE_SPACE) { // 如果单个文件的尺寸已经超过了最大空间，没必要再走后面了。
            return;
        }

        long totalSpace = getTotalSpace();
        // Eviction repeats until the total fits or deleteSurplusFile returns false. For example,
        // 98 MB plus a new 5 MB file gives 103 MB; removing a 4 MB oldest file brings the total to
        // 99 MB, and the loop stops.
        while (totalSpace > MAX_CACHE_SPACE && deleteSurplusFile(filePath)) { // 空间超出
            totalSpace = getTotalSpace();
        }
    }

    /**
     * 删除一个超出空间的文件 --
     * 此时我们应该删除一个最长时间没用过的，最少用过的。
     *
     * @return true:有删除 false:删除失败
     */
    private boolean deleteSurplusFile(String ignoreFilePath) {
        // Scans every use-time entry and picks the oldest time, with ties going to the lower use
        // count. If both are equal, the first entry met in map order wins.
        Map<String, ?> allData = mSpUtils.getAll();
        if (allData == null || allData.size() == 0) {
            return false;
        }

        // 判断key以KEY_USE_TIME_PREFIX_开头
        String tmpKey = null;
        long useTime = Long.MAX_VALUE;
        int useCount = Integer.MAX_VALUE;

        for (String key : allData.keySet()) {
            if (key.startsWith(KEY_USE_TIME_PREFIX_)) {
                final long time = mSpUtils.getLong(key);
                final String md5Key = key.replaceFirst(KEY_USE_TIME_PREFIX_, "");
                final int count = mSpUtils.getInt(KEY_USE_COUNT_PREFIX_ + md5Key);

                // 查找最早一次使用，但是次数是最少的
                if (time < useTime || (time == useTime && count < useCount)) {
                    useTime = time;
                    useCount = count;
                    tmpKey = md5Key;
                }
            }
        }

        if (TextUtils.isEmpty(tmpKey)) {
            return false;
        }

        final String filePath = mSpUtils.getString(KEY_FILE_PATH_PREFIX_ + tmpKey);
        // A record with no path is dropped and true is returned, so the caller's loop tries again;
        // the total is not reduced.
        if (TextUtils.isEmpty(filePath)) {
            deleteRecord(tmpKey);
            return true;
        }

        // If the oldest entry is the file just flushed, eviction stops here, even if other entries
        // could still be removed.
        if (filePath.equalsIgnoreCase(ignoreFilePath)) {  // 不能删除刚刚存储的文件
            return false;
        }

        File file = new File(filePath);
        final long filesize = file.length();
        boolean ret = file.delete();
        if (ret) {
            reduceTotalSpace(filesize);
        }

        // The record is removed only once the file is gone, so a failed delete keeps the record
        // and returns false.
        if (!file.exists()) {
            deleteRecord(tmpKey);
        }

        return ret;
    }

    // 删除一条记录
    private void deleteRecord(String key) { // 里面的key都是MD5过的
        // Removes all five entries for the key; any change to the total is up to the callers.
        mSpUtils.remove(KEY_FILE_PATH_PREFIX_ + key);
        mSpUtils.remove(KEY_FILE_NAME_PREFIX_ + key);
        mSpUtils.remove(KEY_USE_COUNT_PREFIX_ + key);
        mSpUtils.remove(KEY_FILE_SIZE_PREFIX_ + key);
        mSpUtils.remove(KEY_USE_TIME_PREFIX_ + key);
    }

    /**
     * 获取所有的空间大小
     */
    private long getTotalSpace() {
        return mSpUtils.getLong(KEY_TOTAL_SPACE, 0L);
    }

    /**
     * 缓存的加
     */
    private void addTotalSpace(long fileSize) {
        long totalSpace = getTotalSpace();
        totalSpace += fileSize;

        mSpUtils.put(KEY_TOTAL_SPACE, totalSpace);
    }

    /**
     * 缓存的减，最小为0
     */
    private void reduceTotalSpace(long fileSize) {
        long totalSpace = getTotalSpace();
        totalSpace -= fileSize;

        if (totalSpace < 0) {
            totalSpace = 0;
        }

        mSpUtils.put(KEY_TOTAL_SPACE, totalSpace);
    }

    /**
     * 添加使用的次数
     */
    private void addUserCount(String key) {
        final String keyWrapped = getUseCountKey(key);
        int count = mSpUtils.getInt(keyWrapped, 0);
        ++count;

        mSpUtils.put(keyWrapped, count);
    }

    private String getMd5Key(String key) {
        // Every metadata entry uses this hex MD5 form of the key, and deleteRecord expects a key
        // that has already been hashed.
        return EncryptUtils.encryptMD5ToString(key);
    }

    /**
     * 初始化，缓存版本变化时清空之前的缓存
     */
    private void init() {
        mSpUtils = com.blankj.utilcode.util.SPUtils.getInstance("DiskCacheManager.config");

        // A stored version of 0, the default when the entry is absent, means no version has been
        // saved yet. Any mismatch runs diskUpgrade before the new version is stored.
        int oldVersion = mSpUtils.getInt(KEY_VERSION, 0);
        int newVersion = mContext.getResources().getInteger(R.integer.disk_cache_version);

        if (oldVersion != newVersion) {
            diskUpgrade(oldVersion, newVersion);
            mSpUtils.put(KEY_VERSION, newVersion);
        }
    }

    /**
     * 升级 disk cache
     */
    private void diskUpgrade(int oldVersion, int newVersion) {
        // With no earlier version the external cache folder is emptied; otherwise only
        // DiskUtils.getDiskCacheDir is emptied. After that, every record, including the total, is
        // cleared.
        if (oldVersion == 0) {
            FileUtils.deleteAllInDir(mContext.getExternalCacheDir());
        } else {
            FileUtils.deleteAllInDir(DiskUtils.getDiskCacheDir(mContext));
        }

        mSpUtils.clear();
    }


    public String getSavePdfPath(String pdfUrl) {
        return getDiskPath(pdfUrl, ".pdf");
    }


    public static DiskCacheManager getInstance() {
        if (mInstance == null) {
            synchronized (DiskCacheManager.class) {
                if (mInstance == null) {
                    mInstance = new DiskCacheManager(BaseApplication.getContext());
                }
            }
        }

        return mInstance;
    }
}
