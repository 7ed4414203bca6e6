/*
 * Receives a dl instance together with its DownloadInfo.
 */
package app.download.install;

import com.ss.android.socialbase.downloader.e.dl;

public interface DownloadCallback {
    void onResult(dl downloader, DownloadInfo downloadInfo);
}
