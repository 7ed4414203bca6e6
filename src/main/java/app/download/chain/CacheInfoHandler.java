/*
 * Copies the matching ad model's cache info into a download record through the record's dl method,
 * then signals completion.
 */
package app.download.chain;

import com.ss.android.socialbase.downloader.e.dl;

import app.download.cache.AdModelManager;
import app.download.handler.DownloadHandler;
import app.download.handler.UploadCallback;
import app.download.model.AdModel;

public final class CacheInfoHandler implements DownloadHandler {
    @Override
    public void handle(dl downloadInfo, UploadCallback uploadCallback) {
        if (downloadInfo != null) {
            AdModel findModelForDownload = AdModelManager.getInstance().findModelForDownload(downloadInfo);
            if (findModelForDownload != null) {
                downloadInfo.dl(findModelForDownload.getCacheInfo());
            }
        }
        // This runs even when the record is null or no model matched, so a chain always moves past
        // this step when a callback is given.
        if (uploadCallback != null) {
            uploadCallback.onComplete();
        }
    }
}
