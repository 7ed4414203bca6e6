/*
 * Runnable that delivers one download result to a RetrofitDownloadUtil.DownloadCallback, carrying
 * the callback and a message string so the report runs on whatever thread executes it.
 */
package com.alronor.emotionvalue.utils;

// 根据 kind 分派下载结果回调
public final class DownloadCallbackRunnable implements Runnable {
    public final int kind;
    public final RetrofitDownloadUtil.DownloadCallback callback;
    public final String message;

    public DownloadCallbackRunnable(RetrofitDownloadUtil.DownloadCallback callback,
                                    String message, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String message = this.message;
        RetrofitDownloadUtil.DownloadCallback callback = this.callback;
        // Kind 0 reports a response failure and 1 a general failure, both through
        // RetrofitDownloadUtil$1; every other kind, not only 2, is reported as success.
        switch (kind) {
            case 0:
                RetrofitDownloadUtil$1.reportResponseFailure(callback, message);
                break;
            case 1:
                RetrofitDownloadUtil$1.reportFailure(callback,message);
                break;
            default:RetrofitDownloadUtil.reportSuccess(callback, message);
        }
    }
}
