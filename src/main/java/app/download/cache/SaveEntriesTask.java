/*
 * Writes each ad record's JSON into the "sp_ad_download_event" preferences under its decimal id,
 * in one editor batch.
 */
package app.download.cache;

import android.content.SharedPreferences;

import java.util.Collection;

import app.core.GlobalContext;

import app.download.api.AdRecord;

/**
 * 内部保存任务
 */
public final class SaveEntriesTask implements Runnable {
    public final DownloadEventStore store;
    public final Collection entries;

    public SaveEntriesTask(DownloadEventStore store, Collection entries) {
        this.store = store;
        this.entries = entries;
    }

    @Override
    public void run() {
        SharedPreferences sp = com.bytedance.sdk.openadsdk.ats.a_2.z(GlobalContext.getContext(),
                "sp_ad_download_event", 0);
        SharedPreferences.Editor editor = sp.edit();

        for (Object obj : entries) {
            if (obj == null) continue;
            AdRecord ad = (AdRecord) obj;
            // Null records and id 0 are skipped, and a rewrite with the same id replaces the
            // stored JSON. Other non-positive ids are stored, but loadAllEntries drops them.
            if (ad.getId() == 0) continue;
            editor.putString(String.valueOf(ad.getId()), ad.toJson().toString());
        }

        editor.apply();
    }
}
