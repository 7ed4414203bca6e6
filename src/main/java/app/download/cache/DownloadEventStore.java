/*
 * Persists ad records in the "sp_ad_download_event" SharedPreferences, keyed by decimal record id,
 * with the record's JSON as the value. Saves and removals are handed to TaskExecutor as
 * SaveEntriesTask and RemoveEntriesTask. loadAllEntries reads synchronously on the caller's
 * thread.
 */
package app.download.cache;

import com.bytedance.sdk.component.utils.wp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import downloader.startup.TaskExecutor;

import app.core.GlobalContext;

import app.download.api.AdRecord;

import org.json.JSONObject;

/**
 * 下载事件持久化存储
 */
public final class DownloadEventStore {

    /**
     * 批量保存下载事件到持久化存储
     */
    public synchronized void saveEntries(Collection<AdRecord> entries) {
        // Null or empty input schedules no task.
        if (entries == null || entries.isEmpty()) {
            return;
        }
        TaskExecutor exec = TaskExecutor.getInstance();
        exec.execute(new SaveEntriesTask(this, entries), true);
    }

    /**
     * 保存单个条目的便捷方法
     */
    public void saveEntry(AdRecord entry) {
        // Wraps one record in a list; a null entry gets through here, and SaveEntriesTask skips
        // it.
        ArrayList<AdRecord> singleList = new ArrayList<>();
        singleList.add(entry);
        saveEntries((Collection) singleList);
    }

    /**
     * 批量删除条目
     */
    public void removeEntries(List<String> keys) {
        if (keys == null || keys.isEmpty()) {
            return;
        }
        TaskExecutor exec = TaskExecutor.getInstance();
        exec.execute(new RemoveEntriesTask(this, keys), true);
    }

    /**
     * 加载所有持久化条目
     * 从 SharedPreferences 批量读取并返回有效条目
     */
    public static ConcurrentHashMap loadAllEntries() {
        // Skips keys that do not parse as longs, values that fail JSON parsing, ids of zero or
        // less and null records. A record saved with a negative id is therefore never reloaded.
        // Failures go to wp.z and the loop continues.
        ConcurrentHashMap map = new ConcurrentHashMap();
        Map allData = com.bytedance.sdk.openadsdk.ats.a_2.z(GlobalContext.getContext(),
                "sp_ad_download_event", 0).getAll();
        if (allData == null) {
            return map;
        }

        for (Object obj : allData.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            if (entry.getValue() == null) continue;

            try {
                Long downloadId = Long.valueOf((String) entry.getKey());
                AdRecord downloadEntry = AdRecord.fromJson(new JSONObject(String.valueOf(entry.getValue())));
                if (downloadId > 0 && downloadEntry != null) {
                    map.put(downloadId, downloadEntry);
                }
            } catch (Exception e) {
                wp.z(e);
            }
        }

        return map;
    }

    // ================= 单例实现 =================

    public static DownloadEventStore getInstance() {
        return Registry.INSTANCE;
    }
}
