/*
 * Acts as the callback that the handler chain gives to each handler. It remembers the handler's
 * slot, and when the handler completes it resumes the chain one slot later with the same record
 * and the same final callback.
 */
package app.download.chain;

import com.ss.android.socialbase.downloader.e.dl;

import app.download.handler.UploadCallback;

public final class ChainNextStep implements UploadCallback {
    public final DownloadHandlerChain chain;
    public final int index;
    public final dl downloadInfo;
    public final UploadCallback callback;

    public ChainNextStep(int index, DownloadHandlerChain downloadHandlerChain, UploadCallback uploadCallback, dl downloadInfo) {
        this.chain = downloadHandlerChain;
        this.index = index;
        this.downloadInfo = downloadInfo;
        this.callback = uploadCallback;
    }

    @Override
    public void onComplete() {
        // For example, index 0 resumes at 1, which starts the next handler or ends the chain.
        this.chain.runFrom(this.downloadInfo, this.index + 1, this.callback);
    }
}
