/*
 * Callback through which a download task reports its result, possibly null, for a URL.
 */
package app.download;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.downloader.e.dl;

public interface DownloadCallback {

    /**
     * 下载任务回调
     */
    void onTaskResult(@Nullable dl callBack, String url);
}
