/*
 * Deletes the given keys from the "sp_ad_download_event" preferences in one editor batch.
 */
package app.download.cache;

import android.content.SharedPreferences;

import java.util.List;

import app.core.GlobalContext;

/*
 * 内部删除任务
 */
public final class RemoveEntriesTask implements Runnable {
    public final DownloadEventStore store;
    public final List keys;

    public RemoveEntriesTask(DownloadEventStore store, List keys) {
        this.store = store;
        this.keys = keys;
    }

    @Override
    public void run() {
        SharedPreferences sp = com.bytedance.sdk.openadsdk.ats.a_2.z(GlobalContext.getContext(),
                "sp_ad_download_event", 0);
        SharedPreferences.Editor editor = sp.edit();

        for (Object k : keys) {
            // Each key must be a String, matching the decimal ids that removeAds builds.
            editor.remove((String) k);
        }

        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply();
    }
}
