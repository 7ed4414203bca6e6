/*
 * Carries one progress snapshot from the download poller to the main thread. It captures the byte
 * counts and percentage when posted, then forwards them when run. Mode 0 forwards them as real
 * progress, and any other mode forwards them as the estimate based on a 50 MB total.
 */
package com.alronor.emotionvalue.utils.common;

// 在主线程回调下载进度：mode 为 0 时为实际进度，否则为估算进度
public final class ProgressRunnable implements Runnable {
    public final int mode;
    public final FileDownloadManagerUtil owner;
    public final long downloaded;
    public final long total;
    public final int percent;

    public ProgressRunnable(FileDownloadManagerUtil owner, long downloaded, long total, int percent, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.downloaded = downloaded;
        this.total = total;
        this.percent = percent;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FileDownloadManagerUtil.reportProgress(this.owner, this.downloaded, this.total, this.percent);
                return;
            default:
                FileDownloadManagerUtil.reportEstimatedProgress(this.owner, this.downloaded, this.total, this.percent);
                return;
        }
    }
}
