/*
 * Records recently installed packages and matches them to an ad record by app label, package name
 * and version. addPackage appends an entry read from PackageManager with the current time, and
 * removePackage drops entries by name. findBestMatch, findValidEntry, addPackage and removePackage
 * each first call evictExpired, which trims entries older than thirty minutes from the head of the
 * list. findBestMatch sorts the surviving entries into six priority slots and returns the highest
 * filled slot with its status code. findValidEntry returns the first entry newer than the record,
 * and every access to entries synchronizes on the list itself.
 */
package app.download.cache;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.utils.wp;

import java.util.Iterator;
import java.util.LinkedList;

import app.core.GlobalContext;

import app.callback.ToolUtils;

import app.download.api.AdRecord;

public final class PackageCache {

    // 通用关键词，用于包名匹配（跳过这些关键词）
    public static final String[] KEYWORDS = {"com", "android", "ss"};

    // 各匹配类型对应的状态码
    public static final int[] MATCH_CODES = {
        3101,  // 0: 应用名称精确匹配
        3102,  // 1: 应用名称包含匹配
        3103,  // 2: 包名包含匹配
        3201,  // 3: 包名模糊匹配
        3202,  // 4: 版本名称匹配
        3203   // 5: 版本号匹配
    };

    /**
     * Raw list of PackageEntry in append order. Because addPackage stamps each entry with the
     * current time, the oldest entries sit at the head, which evictExpired relies on. Duplicate
     * package names are allowed.
     */
    public final LinkedList entries = new LinkedList();

    /**
     * 查找与任务最匹配的已安装应用包
     * @return Pair<matchedEntry, matchCode>，matchCode 为 MATCH_CODES 中对应的状态码
     */
    public Pair<PackageEntry, Integer> findBestMatch(AdRecord task) {
        // Returns null for a null record, an empty cache, no match or any Throwable.
        if (task == null) {
            return null;
        }

        try {
            // 在匹配前再次清理过期条目
            evictExpired();

            final int size = entries.size();
            if (size == 0) {
                return null;
            }

            // 提取任务信息
            String downloaderAppName = task.getAppName();
            String taskPackageName = task.getPackageName();
            String taskVersionName = task.getVersionName();
            int taskVersionCode = task.getVersionCode();
            // Each fallback below fetches package info only while it is still null, so a null
            // result is fetched again for the next entry. Values filled in from it persist for all
            // later entries.
            PackageInfo taskPkgInfo = null; // 延迟获取，避免不必要的 IO

            // 保存各类型的匹配结果（6类匹配）
            final PackageEntry[] matchedEntries = new PackageEntry[6];

            // 同步遍历 LinkedList，避免 ConcurrentModificationException
            synchronized (entries) {
                for (Iterator it = entries.iterator(); it.hasNext(); ) {
                    PackageEntry entry = (PackageEntry) it.next();

                    // 过滤掉时间戳早于任务时间戳的条目
                    if (entry.timestamp < task.getTimestamp()) {
                        // Entries stamped at the same time as the record stay in the scan, whereas
                        // findValidEntry requires a strictly later stamp.
                        continue;
                    }

                    // 优先级1: 应用名称精确匹配
                    if (TextUtils.isEmpty(downloaderAppName)) {
                        if (taskPkgInfo == null) {
                            taskPkgInfo = ToolUtils.getPackageInfo(task);
                        }
                        if (taskPkgInfo != null) {
                            try {
                                PackageManager pm = GlobalContext.getContext().getPackageManager();
                                // If the label cannot be read, the name stays empty and the label
                                // checks are skipped for this entry.
                                downloaderAppName = pm.getApplicationLabel(taskPkgInfo.applicationInfo).toString();
                            } catch (Throwable ignored) {}
                        }
                    }

                    if (!TextUtils.isEmpty(downloaderAppName)
                            && !TextUtils.isEmpty(entry.appLabelLower)) {

                        String taskAppNameLower = downloaderAppName.toLowerCase();

                        // 精确匹配（3101）- 最高优先级
                        if (taskAppNameLower.equals(entry.appLabelLower)) {
                            // 找到精确匹配，直接返回
                            matchedEntries[0] = entry;
                            break;  // 立即跳出循环，不需要继续查找
                        }

                        // 包含匹配（3102）
                        if (matchedEntries[1] == null) {
                            // Containment in either direction counts: task label "foo reader" and
                            // entry label "foo" fill slot 1 with code 3102, and the scan stops
                            // there, so later entries are not examined.
                            if (taskAppNameLower.contains(entry.appLabelLower)
                                    || entry.appLabelLower.contains(taskAppNameLower)) {
                                matchedEntries[1] = entry;
                                break;  // 找到包含匹配后立即跳出
                            }
                        }
                    }

                    // 优先级2: 包名字段匹配
                    if (TextUtils.isEmpty(taskPackageName)) {
                        if (taskPkgInfo == null) {
                            taskPkgInfo = ToolUtils.getPackageInfo(task);
                        }
                        if (taskPkgInfo != null) {
                            taskPackageName = taskPkgInfo.packageName;
                        }
                    }

                    // Only the task's package name is lowercased below; the entry's is compared as
                    // stored.
                    if (!TextUtils.isEmpty(taskPackageName)
                            && !TextUtils.isEmpty(entry.packageName)) {

                        // Containment, such as task "com.a.b" inside entry "com.a.b.lite", fills
                        // slot 2 with code 3103 and ends the scan.
                        String taskPkgNameLower = taskPackageName.toLowerCase();

                        // 包名包含匹配（3103）- 包名相互包含，视为同一应用
                        if (taskPkgNameLower.contains(entry.packageName)
                                || entry.packageName.contains(taskPkgNameLower)) {
                            // 找到包名包含匹配，直接返回
                            matchedEntries[2] = entry;
                            break;  // 立即跳出循环
                        }

                        // 包名模糊匹配（3201）- 只记录第一个；已有模糊匹配时跳过版本匹配
                        if (matchedEntries[3] != null) {
                            // Once slot 3 holds an entry, each later entry that reaches this point
                            // skips the token test and both version checks. Entries with an empty
                            // package name on either side still fall through to those checks.
                            continue;
                        }
                        // A token match fills slot 3 with code 3201 and moves on to the next entry
                        // without the version checks.
                        if (matchTokens(taskPkgNameLower, entry.packageName)) {
                            matchedEntries[3] = entry;
                            continue;
                        }
                    }

                    // 优先级3: 版本名称匹配（只记录第一个）
                    if (matchedEntries[4] == null) {
                        if (TextUtils.isEmpty(taskVersionName)) {
                            if (taskPkgInfo == null) {
                                taskPkgInfo = ToolUtils.getPackageInfo(task);
                            }
                            if (taskPkgInfo != null) {
                                taskVersionName = taskPkgInfo.versionName;
                            }
                        }

                        if (!TextUtils.isEmpty(taskVersionName)
                                && !TextUtils.isEmpty(entry.versionNameLower)) {

                            String taskVerNameLower = taskVersionName.toLowerCase();

                            // An equal version name fills slot 4 with code 3202 and skips the
                            // version-code check for this entry.
                            if (taskVerNameLower.equals(entry.versionNameLower)) {
                                matchedEntries[4] = entry;
                                // 继续查找更高优先级的匹配
                                continue;
                            }
                        }

                        // 优先级4: 版本号匹配（只记录第一个）
                        if (matchedEntries[5] == null) {
                            // This check is nested under the slot 4 test, so version codes are
                            // compared only while no version name has matched. A code of 0 or less
                            // is replaced from package info when that is available. Otherwise the
                            // comparison still runs and matches entries with that same code.
                            if (taskVersionCode <= 0) {
                                if (taskPkgInfo == null) {
                                    taskPkgInfo = ToolUtils.getPackageInfo(task);
                                }
                                if (taskPkgInfo != null) {
                                    taskVersionCode = taskPkgInfo.versionCode;
                                }
                            }

                            if (taskVersionCode == entry.versionCode) {
                                matchedEntries[5] = entry;
                            }
                        }
                    }
                }
                // synchronized 块在此处自动释放锁
            }

            // 返回最佳匹配（按优先级从高到低），附带对应的状态码
            for (int i = 0; i < matchedEntries.length; i++) {
                // The lowest filled index wins: with slots 3 and 5 filled, slot 3's entry is
                // returned with code 3201.
                if (matchedEntries[i] != null) {
                    return new Pair<>(matchedEntries[i], MATCH_CODES[i]);
                }
            }

        } catch (Throwable e) {
            wp.z(e);
        }

        return null;
    }

    /**
     * 模糊匹配包名中的关键字
     * 例如：com.example.studyhelp 和 com.example.studyhelp 匹配
     */
    public static boolean matchTokens(String taskPkgName, String entryPkgName) {
        // Returns true once two token hits are counted. The keywords "com", "android" and "ss"
        // never count; they only advance the entry position when the entry has the same keyword
        // there. Tracing "com.example.studyhelp" against itself: "com" moves the entry index to 1,
        // "example" hits at 1 (count 1), and "studyhelp" hits at 2 (count 2), so it returns true.
        try {
            String[] taskTokens = taskPkgName.split("\\.");
            String[] entryTokens = entryPkgName.split("\\.");

            // split drops trailing empty strings, so only inputs made of dots alone, such as ".",
            // give zero tokens.
            if (taskTokens.length == 0 || entryTokens.length == 0) {
                return false;
            }

            int matchCount = 0;
            int entryIndex = 0;

            for (String taskToken : taskTokens) {
                // 跳过通用关键词
                boolean isKeyword = false;
                for (String keyword : KEYWORDS) {
                    if (keyword.equals(taskToken)) {
                        isKeyword = true;
                        // 匹配通用关键词：确保entry中也有相同位置的关键词
                        if (entryIndex < entryTokens.length && keyword.equals(entryTokens[entryIndex])) {
                            entryIndex++;
                        }
                        break;
                    }
                }

                if (isKeyword) {
                    continue;
                }

                // 顺序匹配：在保持相对顺序的前提下匹配
                int startPos = entryIndex;
                // Every equal token from entryIndex onward counts, even past a gap, and one task
                // token can hit twice: task "x" against entry "x.x" reaches 2 and returns true.
                // entryIndex only advances over hits that are contiguous from its start.
                for (int i = entryIndex; i < entryTokens.length; i++) {
                    if (taskToken.equals(entryTokens[i])) {
                        // 只有在连续匹配时才更新entryIndex
                        if (i == startPos) {
                            startPos++;
                        }
                        matchCount++;

                        // 匹配2个及以上即认为相似
                        if (matchCount >= 2) {
                            return true;
                        }
                    }
                }
                entryIndex = startPos;
            }

        } catch (Throwable e) {
            wp.z(e);
        }

        return false;
    }

    /**
     * 返回时间戳晚于任务时间戳的第一个条目
     */
    public PackageEntry findValidEntry(AdRecord taskInfo) {
        // Because entries are in time order, this finds the oldest entry stamped strictly after
        // the record; equal stamps do not qualify. Null input or no such entry gives null.
        if (taskInfo == null) {
            return null;
        }

        evictExpired();

        synchronized (entries) {
            // 同步遍历，避免 ConcurrentModificationException
            for (Iterator it = entries.iterator(); it.hasNext(); ) {
                PackageEntry e = (PackageEntry) it.next();
                if (e.timestamp > taskInfo.getTimestamp()) {
                    return e;
                }
            }
        }
        return null;
    }

    // 单例实例变量
    public static volatile PackageCache instance;

    /**
     * Uses double-checked locking; the volatile field makes the constructed instance visible to
     * threads that skip the lock.
     */
    public static PackageCache getInstance() {
        if (instance == null) {
            synchronized (PackageCache.class) {
                if (instance == null) {
                    instance = new PackageCache();
                }
            }
        }
        return instance;
    }

    // ==================== 事件处理方法 ====================

    /**
     * 添加包到缓存
     */
    public void addPackage(String packageName) {
        evictExpired();

        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        PackageEntry packageEntry = null;
        try {
            PackageManager pm = GlobalContext.getContext().getPackageManager();
            // Flags 0 requests no extra data. A package that is not installed throws, the
            // exception is passed to wp.z, and nothing is added.
            PackageInfo pkgInfo = pm.getPackageInfo(packageName, 0);
            if (pkgInfo != null) {
                String appLabel = pm.getApplicationLabel(pkgInfo.applicationInfo).toString();

                packageEntry = new PackageEntry(
                        packageName,
                        pkgInfo.versionCode,
                        pkgInfo.versionName,
                        appLabel,
                        System.currentTimeMillis()  // 记录添加时间戳
                );
            }
        } catch (Throwable e) {
            wp.z(e);
        }

        if (packageEntry != null) {
            synchronized (entries) {
                // The entry is appended at the tail with the current time, which keeps the list in
                // time order; adding the same package again creates a second entry.
                entries.add(packageEntry);
            }
        }
    }

    /**
     * 从缓存中移除包
     */
    public void removePackage(String packageName) {
        evictExpired();

        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        synchronized (entries) {
            // 同步遍历，避免 ConcurrentModificationException
            for (Iterator it = entries.iterator(); it.hasNext(); ) {
                PackageEntry entry = (PackageEntry) it.next();
                // Removes every entry with this name, including duplicates from repeated adds.
                if (packageName.equals(entry.packageName)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * 清理过期条目（收录超过 30 分钟）
     */
    public final void evictExpired() {
        // Removes entries older than 30 * 60 * 1000 = 1,800,000 ms: an entry added 31 minutes ago
        // is removed, while one added 29 minutes ago stops the loop.
        long now = System.currentTimeMillis();
        synchronized (entries) {
            // 同步遍历，避免 ConcurrentModificationException
            for (Iterator it = entries.iterator(); it.hasNext(); ) {
                PackageEntry entry = (PackageEntry) it.next();
                if (now - entry.timestamp > 30 * 60 * 1000) { // 30分钟过期
                    it.remove();
                } else {
                    // LinkedList 按时间顺序排列，遇到未过期的就可以停止
                    break;
                }
            }
        }
    }
}
