package com.alronor.emotionvalue.dialog.common;

import com.alronor.emotionvalue.utils.common.FileDownloadManagerUtil;

/**
 * 升级进度监听器类，实现文件下载进度和失败回调接口
 * 用于在应用升级过程中监控和显示下载进度信息
 */
public final class UpgradeProgressListener implements FileDownloadManagerUtil.OnDownloadProgressListener,
        FileDownloadManagerUtil.OnDownloadFailureListener {
    // 持有的升级对话框实例，用于更新UI和处理回调
    private final UpgradeDialog dialog;

    /**
     * 构造函数
     * @param dialog 升级对话框实例
     */
    public UpgradeProgressListener(UpgradeDialog dialog) {
        // One instance implements both callbacks, so the same object can be registered for the
        // progress and failure of a download, and both reach this dialog.
        this.dialog = dialog;
    }

    /**
     * 下载失败回调方法
     * 实现FileDownloadManagerUtil.OnDownloadFailureListener接口
     * @param exception 失败信息
     */
    @Override
    public final void onFailure(String exception) {
        UpgradeDialog.onDownloadFailure(dialog, exception);
    }

    /**
     * 下载进度回调方法
     * 实现FileDownloadManagerUtil.OnDownloadProgressListener接口
     * @param totalSize 文件总大小
     * @param downloadedSize 已下载大小
     * @param progress 下载进度
     */
    @Override
    public final void onProgress(long totalSize, long downloadedSize, int progress) {
        // All three values go to the dialog unchanged; no scaling or range check happens here.
        UpgradeDialog.onDownloadProgress(dialog, totalSize, downloadedSize, progress);
    }
}
