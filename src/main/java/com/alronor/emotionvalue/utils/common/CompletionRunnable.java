/*
 * Delivers a finished download on the main thread. Mode 0 pushes the progress listener to 100%,
 * and any other mode fires the completion listener. The poller posts mode 0 before mode 1.
 */
package com.alronor.emotionvalue.utils.common;

// 在主线程回调下载完成：mode 为 0 时把进度拉满，否则回调完成监听器
public final class CompletionRunnable implements Runnable {
    public final int mode;
    public final FileDownloadManagerUtil owner;

    public CompletionRunnable(FileDownloadManagerUtil owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FileDownloadManagerUtil.reportFullProgress(owner);
                return;
            default:
                FileDownloadManagerUtil.fireDownloadComplete(owner);
                return;
        }
    }
}
