/*
 * Adapts a ForceDownloadDialog to the download utility's progress and failure listener interfaces,
 * so one object can be registered for both. Each event is passed straight to one of the dialog's
 * static notify methods.
 */
package com.alronor.emotionvalue.dialog;

import com.alronor.emotionvalue.utils.common.FileDownloadManagerUtil;

/**
 * Forwards download progress and failure events to the dialog.
 */
public final class ForceDownloadCallback implements FileDownloadManagerUtil.OnDownloadProgressListener, FileDownloadManagerUtil.OnDownloadFailureListener {
    public final ForceDownloadDialog dialog;

    public ForceDownloadCallback(ForceDownloadDialog forceDownloadDialog) {
        this.dialog = forceDownloadDialog;
    }

    @Override
    public final void onProgress(long downloaded, long total, int percent) {
        // Arguments are forwarded unchanged, and percent is not range-checked here.
        ForceDownloadDialog.notifyDownloadProgress(this.dialog, downloaded, total, percent);
    }

    @Override
    public final void onFailure(String message) {
        ForceDownloadDialog.notifyDownloadFailed(this.dialog, message);
    }
}
