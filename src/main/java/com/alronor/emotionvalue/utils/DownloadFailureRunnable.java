/*
 * Runnable that passes a stored IOException to a download callback; kind 0 reports it as a write
 * failure and any other kind as a file operation failure, both via RetrofitDownloadUtil.
 */
package com.alronor.emotionvalue.utils;

import java.io.IOException;

// 根据 kind 分派下载失败回调
public final class DownloadFailureRunnable implements Runnable {
    public final int kind;
    public final RetrofitDownloadUtil.DownloadCallback callback;
    public final IOException exception;

    /**
     * The kind argument comes last, after the callback and the exception, the same argument order
     * DownloadCallbackRunnable uses.
     */
    public DownloadFailureRunnable(RetrofitDownloadUtil.DownloadCallback callback,
                                   IOException exception, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        IOException exception = this.exception;
        RetrofitDownloadUtil.DownloadCallback callback = this.callback;
        switch (kind) {
            case 0:
                RetrofitDownloadUtil.reportWriteFailure(callback, exception);
                break;
            default:
                RetrofitDownloadUtil.reportFileOperationFailure(callback, exception);
        }
    }
}
