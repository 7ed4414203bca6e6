/*
 * Runs a download record through an ordered list of handlers, where a handler starts only after
 * the previous one's callback fires, so a step can wait on asynchronous work. runFrom calls the
 * handler at index with a ChainNextStep that re-enters runFrom at index+1. getInstance builds the
 * shared chain once.
 */
package app.download.chain;

import com.ss.android.socialbase.downloader.e.dl;

import app.download.handler.DownloadHandler;
import app.download.handler.UploadCallback;

import java.util.ArrayList;

public final class DownloadHandlerChain implements DownloadHandler {
    public static volatile DownloadHandlerChain instance;
    /**
     * Order matters: cache info is applied before the delegate and prompt step runs.
     */
    public ArrayList handlers;

    public final void runFrom(dl downloadInfo, int index, UploadCallback uploadCallback) {
        // With two handlers, a call at 0 runs CacheInfoHandler, then at 1 runs
        // DelegateActivityHandler. A call at 2 equals the size, so the final callback fires.
        if (index != this.handlers.size() && index >= 0) {
            ((DownloadHandler) this.handlers.get(index)).handle(downloadInfo, new ChainNextStep(index, this, uploadCallback, downloadInfo));
        } else {
            uploadCallback.onComplete();
        }
    }

    @Override
    public void handle(dl downloadInfo, UploadCallback uploadCallback) {
        // A null record or an empty list skips every handler and completes at once.
        if (downloadInfo == null || this.handlers.size() == 0) {
            if (uploadCallback != null) {
                uploadCallback.onComplete();
            }
        } else {
            runFrom(downloadInfo, 0, uploadCallback);
        }
    }

    public static DownloadHandlerChain getInstance() {
        if (instance != null) {
            return instance;
        }
        // The list is filled before it is published to the volatile field, so a thread taking the
        // unlocked fast path never sees a half-built chain.
        synchronized (DownloadHandlerChain.class) {
            if (instance != null) {
                return instance;
            }
            DownloadHandlerChain chain = new DownloadHandlerChain();
            ArrayList arrayList = new ArrayList();
            chain.handlers = arrayList;
            arrayList.add(new CacheInfoHandler());
            chain.handlers.add(new DelegateActivityHandler());
            instance = chain;
            return instance;
        }
    }
}
