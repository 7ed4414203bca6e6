/*
 * Downloads one file through the system DownloadManager and reports progress, completion and
 * failure to optional listeners and to an ongoing notification. startDownload enqueues the request
 * and starts a Timer that reads the download's row every 500 ms on a background thread. Those
 * polls post ProgressRunnable and CompletionRunnable to a main-thread Handler, so listener calls
 * land on the main thread. A broadcast receiver registered in the constructor is a second path
 * that can see success or failure. The two paths share mFilePath: whichever one first records the
 * file path reports completion, and destroy stops polling, unregisters the receiver and drops the
 * listeners.
 */
package com.alronor.emotionvalue.utils.common;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.textfield.e_2;
import com.hjq.toast.Toaster;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 使用 DownloadManager 下载文件，并通过通知栏和回调报告下载进度、完成与失败。
 */
public class FileDownloadManagerUtil {

    // 通知 ID
    private static final int NOTIFICATION_ID = 1001;
    // 通知渠道 ID
    private static final String CHANNEL_ID = "file_download_channel";
    // 上下文对象
    private Context mContext;
    // 下载管理器
    private DownloadManager mDownloadManager;
    // 通知管理器
    private NotificationManager mNotificationManager;
    // 主线程 Handler
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    // 下载完成监听器接口
    public interface OnDownloadCompleteListener {
        /**
         * filePath is the row's COLUMN_LOCAL_URI string as DownloadManager stores it, which is a
         * URI string rather than a bare file system path.
         */
        void onDownloadComplete(String filePath);
    }

    // 下载失败监听器
    private OnDownloadFailureListener mFailureListener;

    // 下载监听器
    private OnDownloadCompleteListener mListener;
    // 下载进度监听器
    public interface OnDownloadProgressListener {
        /**
         * Called on the main thread. When the total size is unknown, totalBytes is the fixed 50 MB
         * estimate. The final 100% report passes 0 for both byte counts, so listeners should read
         * the percentage there.
         */
        void onProgress(long downloadedBytes, long totalBytes, int percentage);
    }

    // 下载 ID
    private long mDownloadId;
    // 下载进度监听器
    private OnDownloadProgressListener mProgressListener;
    // 下载失败监听器接口
    public interface OnDownloadFailureListener {
        /**
         * errorMessage is either a generic text from the receiver or, from the poller, a text
         * carrying the DownloadManager reason code.
         */
        void onFailure(String errorMessage);
    }

    // 文件路径
    private volatile String mFilePath;

    // 保存路径
    private String mSavePath;
    // 下载地址
    private String mDownloadUrl;
    // 通知构建器
    private NotificationCompat.Builder mNotificationBuilder;
    // 下载进度定时器
    private Timer mProgressTimer;
    // 文件名称
    private String mFileName;

    /**
     * 构造函数
     *
     * @param context  上下文对象
     * @param listener 下载完成监听器
     */
    public FileDownloadManagerUtil(Context context, OnDownloadCompleteListener listener) {
        mContext = context;
        mListener = listener;
        // The channel is created before any notification is posted, because createNotification
        // builds every notification on CHANNEL_ID.
        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        createNotificationChannel();
        // The receiver is registered once for the life of this object, not per download, so it
        // stays active until destroy or unregisterReceiver releases it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            e_2.r(mContext, downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            mContext.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }


    // 是否有发送通知的权限
    private boolean hasNotificationPermission() {
        // Below API 33 there is no POST_NOTIFICATIONS runtime permission, so posting is allowed
        // without a check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.POST_NOTIFICATIONS)
                        == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    // 更新通知中的下载进度
    private void updateNotificationProgress(int progress) {
        // Runs on the Timer thread. Values of 100 or more are ignored, so the bar stays at its
        // last partial value until cancelNotification removes the notification.
        if (progress < 100 && mNotificationBuilder != null && mNotificationManager != null) {
            if (hasNotificationPermission()) {
                mNotificationBuilder.setProgress(100, progress, false);
                mNotificationBuilder.setContentText("下载进度：" + progress + "%");
                mNotificationManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());
            }
        }
    }

    /**
     * Synchronized because it is called from the Timer thread when polling sees success or failure
     * and from the main thread by the receiver, startDownload and destroy. Nulling the field lets
     * a later startDownload create a fresh Timer.
     */
    private synchronized void stopProgressTimer() {
        if (mProgressTimer != null) {
            mProgressTimer.cancel();
            mProgressTimer = null;
        }
    }

    // 通知辅助方法
    private void cancelNotification() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFICATION_ID);
        }
    }

    private void createNotification() {
        // The builder is kept so updateNotificationProgress can reuse it and re-post under the
        // same NOTIFICATION_ID, replacing the notification in place.
        mNotificationBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("情绪价值 版本更新")
                .setContentText("下载中...")
                .setPriority(NotificationCompat.PRIORITY_LOW);

        if (mNotificationManager != null && hasNotificationPermission()) {
            mNotificationManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());
        }
    }

    /**
     * 获取通知管理器，并在 Android 8.0（API 26）及以上创建下载通知渠道。
     */
    @SuppressLint("ObsoleteSdkInt")
    private void createNotificationChannel() {
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Below that, notifications are posted
        // without one.
        if (Build.VERSION.SDK_INT >= 26 && mNotificationManager != null) {

            NotificationChannel channel = e_2.w();
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * 通知进度监听器当前的下载进度。
     */
    private void notifyProgress(long downloadedBytes, long totalBytes, int progress) {
        if (mProgressListener != null) {
            mProgressListener.onProgress(downloadedBytes, totalBytes, progress);
        }
    }

    /**
     * 总大小未知时，通知进度监听器估算的下载进度。
     *
     * @param downloadedSo      已下载的字节数。
     * @param total             用于估算的总大小。
     * @param estimatedProgress 估算的进度百分比。
     */
    private void notifyEstimatedProgress(long downloadedSo, long total, int estimatedProgress) {
        if (mProgressListener != null) {
            mProgressListener.onProgress(downloadedSo, total, estimatedProgress);
        }
    }

    /**
     * 通知进度监听器下载进度已达到100%。
     */
    private void notifyFullProgress() {
        if (mProgressListener != null) {
            mProgressListener.onProgress(0, 0, 100);
        }
    }

    /**
     * 以当前文件路径回调下载完成。
     */
    private void notifyComplete() {
        // Reads the volatile mFilePath, which the poller sets before posting the runnable that
        // calls this.
        downloadComplete(mFilePath);
    }

    /**
     * 以错误码通知下载失败监听器。
     *
     * @param reason 下载失败的错误码。
     */
    private void notifyFailure(int reason) {
        // reason comes from COLUMN_REASON, or is -1 when the poller found no such column.
        String errorMessage = "下载失败，错误码: " + reason;
        if (mFailureListener != null) {
            mFailureListener.onFailure(errorMessage);
        }
    }

    // 供主线程 Runnable 调用的回调入口
    public static void reportProgress(FileDownloadManagerUtil util, long downloadedBytes, long totalBytes, int progress) {
        util.notifyProgress(downloadedBytes, totalBytes, progress);
    }

    public static void reportEstimatedProgress(FileDownloadManagerUtil util, long downloadedBytes, long totalBytes, int progress) {
        util.notifyEstimatedProgress(downloadedBytes, totalBytes, progress);
    }

    public static void reportFullProgress(FileDownloadManagerUtil util) {
        util.notifyFullProgress();
    }

    public static void fireDownloadComplete(FileDownloadManagerUtil util) {
        util.notifyComplete();
    }

    /**
     * 当文档下载完成时调用此方法。
     *
     * @param filePath 已下载文件的路径。
     */
    private void downloadComplete(String filePath) {
        // The listener is null after destroy, so a completion that arrives late is dropped.
        if (mListener != null) {
            mListener.onDownloadComplete(filePath);
        }
    }

    /**
     * 当下载完成后，通过DownloadManager查询下载状态并执行相应的回调。
     * 此方法监听下载完成事件，并根据不同的下载状态（成功、失败、进行中）采取相应的措施。
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long completedDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            // The system sends this broadcast for every app download. Matching against mDownloadId
            // keeps only the one started by the latest startDownload call.
            if (completedDownloadId == mDownloadId) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(mDownloadId);
                Cursor cursor = mDownloadManager.query(query);

                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            // 获取状态列索引，并检查索引是否有效
                            int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            if (statusIndex >= 0) {
                                int downloadStatus = cursor.getInt(statusIndex);
                                LogUtils.d("downloadReceiver status=" + downloadStatus);
                                switch (downloadStatus) {
                                    case DownloadManager.STATUS_SUCCESSFUL:
                                        LogUtils.d("downloadReceiver 下载完成");
                                        // Stops polling so the Timer does not also process this
                                        // success.
                                        stopProgressTimer();
                                        // 获取下载的文件路径
                                        int localUriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                                        // mFilePath == null means the poller has not reported this
                                        // download yet. If it already has, this branch only clears
                                        // the notification, so completion is not delivered a
                                        // second time.
                                        if (localUriIndex >= 0 && mFilePath == null) {
                                            mFilePath = cursor.getString(localUriIndex);
                                            // 这里可以先把进度条拉满到100%
                                            if (mProgressListener != null) {
                                                mProgressListener.onProgress(0, 0, 100);
                                            }
                                            downloadComplete(mFilePath);
                                        } else if (localUriIndex < 0) {
                                            LogUtils.e("downloadReceiver 文件路径索引无效");
                                        }
                                        cancelNotification();
                                        break;
                                    case DownloadManager.STATUS_FAILED:
                                        LogUtils.d("downloadReceiver 下载失败");
                                        // Stops polling. This path sends a fixed message without
                                        // the reason code, and when no failure listener is set it
                                        // shows a toast instead.
                                        stopProgressTimer();
                                        if (mFailureListener != null) {
                                            mFailureListener.onFailure("下载失败");
                                        } else {
                                            Toaster.show("下载失败");
                                        }
                                        cancelNotification();
                                        break;
                                    default:
                                        // Pending, running or paused rows are only logged here.
                                        // The Timer keeps tracking them.
                                        LogUtils.d("downloadReceiver 下载中或其他状态");
                                        break;
                                }
                            } else {
                                LogUtils.e("downloadReceiver 状态列索引无效");
                            }
                        }
                    } finally {
                        // The cursor is closed on every path, including when a column read throws.
                        cursor.close();
                    }
                }
            }
        }
    };


    /**
     * 销毁资源。
     * 停止进度计时器，取消注册接收器，并重置相关监听器。
     */
    public void destroy() {
        // Stopping the timer first ends new polls. Runnables already posted still run afterwards,
        // but they find null listeners and do nothing.
        stopProgressTimer();
        unregisterReceiver();
        mProgressListener = null;
        mFailureListener = null;
        mListener = null;
    }

    /**
     * 设置下载失败监听器。
     *
     * @param listener 下载失败监听器实例。
     */
    public void setOnDownloadFailureListener(OnDownloadFailureListener listener) {
        mFailureListener = listener;
    }

    /**
     * 设置下载进度监听器。
     *
     * @param listener 下载进度监听器实例。
     */
    public void setOnDownloadProgressListener(OnDownloadProgressListener listener) {
        mProgressListener = listener;
    }

    /**
     * 根据下载链接开始下载文件，并定时查询下载进度。
     *
     * @param downloadUrl 下载文件的URL。
     * @param savePath    下载文件的保存路径。
     */
    public void startDownload(String downloadUrl, String savePath) {
        mDownloadUrl = downloadUrl;
        mSavePath = savePath;
        // Clears any notification left from an earlier download before posting a fresh one with no
        // progress bar.
        cancelNotification();
        createNotification();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mDownloadUrl));
        // Lets the download run over mobile data or Wi-Fi.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setTitle("情绪价值 版本更新");
        request.setDescription("下载中...");
        request.setDestinationUri(Uri.fromFile(new File(mSavePath)));

        // Both the poller and the receiver match rows by this id. A later startDownload overwrites
        // it, so only the newest download is tracked.
        mDownloadId = mDownloadManager.enqueue(request);
        LogUtils.d("FileDownload", "DownloadManager enqueue, downloadId=" + mDownloadId);

        // Cancels any poller left from an earlier call before starting a new one.
        stopProgressTimer();
        mProgressTimer = new Timer();
        // The first poll runs at once, then every 500 ms on the Timer's own thread, until success
        // or failure stops it.
        mProgressTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                updateDownloadProgress();
            }
        }, 0, 500);
    }

    /**
     * 更新下载进度的逻辑。
     */
    private void updateDownloadProgress() {
        // Runs on the Timer thread, so it posts listener calls to mMainHandler but updates the
        // notification directly.
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mDownloadId);
        Cursor cursor = mDownloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // 确保所有列索引的有效性检查
                    int bytesDownloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                    int bytesTotalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    // 使用已定义的常量名称获取状态列索引
                    int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
                    int downloadStatus = -1;
                    // If a column is missing, reason and status stay -1, which matches no
                    // DownloadManager status.
                    int reason = reasonIndex >= 0 ? cursor.getInt(reasonIndex) : -1;

                    if (statusIndex >= 0) {
                        downloadStatus = cursor.getInt(statusIndex);
                    }

                    // Both byte columns are required. Without them this poll reports no progress
                    // and skips the success and failure checks as well.
                    if (bytesDownloadedIndex >= 0 && bytesTotalIndex >= 0) {
                        long bytesDownloaded = cursor.getLong(bytesDownloadedIndex);
                        long bytesTotal = cursor.getLong(bytesTotalIndex);
                        LogUtils.d("FileDownload", "status=" + downloadStatus + ", reason=" + reason + ", downloaded=" + bytesDownloaded + ", total=" + bytesTotal);
                        if (bytesTotal > 0) {
                            // Example: 5,242,880 of 10,485,760 bytes gives 524,288,000 /
                            // 10,485,760 = 50.
                            int percentage = (int) ((bytesDownloaded * 100) / bytesTotal);
                            updateNotificationProgress(percentage);
                            if (mProgressListener != null) {
                                // Values are copied into the runnable, so the main thread sees
                                // this poll's snapshot. Mode 0 marks real progress.
                                mMainHandler.post(new ProgressRunnable(this, bytesDownloaded, bytesTotal, percentage, 0));
                            }
                        } else if (bytesTotal == -1 && bytesDownloaded > 0) {
                            // 总大小未知时按 50MB 估算进度，最高 95%
                            int fakeProgress = Math.min(95, (int) ((bytesDownloaded * 95) / (50 * 1024 * 1024)));
                            // Example with the 52,428,800-byte estimate: 26,214,400 bytes gives
                            // 26,214,400 × 95 / 52,428,800 = 47. At 60 MB the raw 108 is capped to
                            // 95, so an estimate never shows 100 before success. This case does
                            // not update the notification, and a zero byte count reports nothing.
                            if (mProgressListener != null) {
                                mMainHandler.post(new ProgressRunnable(this, bytesDownloaded, (50 * 1024 * 1024), fakeProgress, 1));
                            }
                        }
                        // 仅在下载成功时处理
                        if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                            // Stops polling so the same success is not processed again.
                            stopProgressTimer();
                            // 获取下载成功的文件路径并检查索引有效性
                            int localUriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                            if (localUriIndex >= 0) {
                                String downloadedFilePath = cursor.getString(localUriIndex);
                                // This guard is shared with the receiver, so the path that first
                                // sets mFilePath is the one that reports completion.
                                if (downloadedFilePath != null && mFilePath == null) {
                                    mFilePath = downloadedFilePath;
                                    if (mProgressListener != null) {
                                        // Posted before the mode-1 completion so the listener sees
                                        // 100% first. The Handler runs these posts in the order
                                        // they were queued.
                                        mMainHandler.post(new CompletionRunnable(this, 0));
                                    }
                                    // 调用下载完成的成功回调
                                    mMainHandler.post(new CompletionRunnable(this, 1));
                                    // Removes the progress notification, which
                                    // updateNotificationProgress never moves to 100%.
                                    cancelNotification();
                                }
                            }
                        }
                        // 处理下载失败的情况
                        if (downloadStatus == DownloadManager.STATUS_FAILED) {
                            // Stops polling. Without a failure listener this path reports nothing
                            // and leaves the notification in place.
                            stopProgressTimer();
                            if (mFailureListener != null) {
                                // Posts the DownloadManager reason code, or -1 when the column was
                                // missing, for notifyFailure to turn into a message on the main
                                // thread.
                                mMainHandler.post(() -> notifyFailure(reason));
                            }
                        }
                    } else {
                        // With a byte column missing, this poll does nothing. The Timer keeps
                        // running and tries again in 500 ms.
                        LogUtils.e("DownloadProgress", "Invalid column index.");
                    }
                }
            } finally {
                // The cursor is closed on every path, including when a column read throws.
                cursor.close();
            }
        } else {
            LogUtils.e("DownloadProgress", "Cursor is null, query failed.");
        }
    }

    /**
     * 取消已注册的 `downloadReceiver` 广播接收器。
     * <p>
     * 注销失败时捕获异常并记录日志。
     */
    public void unregisterReceiver() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException. It
            // is caught and logged, so calling this twice or after destroy only logs an error.
            mContext.unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            LogUtils.e("FileDownloadManagerUtil", "unregisterReceiver error: " + e.getMessage());
        }
    }
}
