/*
 * Holds the settings for one download task as public fields, with non-zero defaults set by the
 * constructor and everything else left at Java defaults. Fluent setters write a field and return
 * the same builder so calls can be chained, and getters read the fields back for whatever consumes
 * the task. A group of getters has no backing field and returns a fixed null, false or 0 whatever
 * was set. The listener list is the only field guarded by a lock, and only inside addListener.
 */
package app.download.install;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.a.hh;
import com.ss.android.socialbase.downloader.a.js;
import com.ss.android.socialbase.downloader.a.pf;
import com.ss.android.socialbase.downloader.a.un;
import com.ss.android.socialbase.downloader.downloader.fo;
import com.ss.android.socialbase.downloader.downloader.tb;
import com.ss.android.socialbase.downloader.downloader.uy;
import com.ss.android.socialbase.downloader.e.gc;

import java.util.ArrayList;
import java.util.List;

import listener.DownloadStatusListener;

import org.json.JSONObject;

public final class DownloadTaskBuilder {
    /**
     * Fixed at construction and returned by getName; no setter changes it.
     */
    public final String name;
    public String title;
    public String savePath;
    public String fileName;
    public String downloadUrl;
    public String description;
    public String hash;
    public String mimeType;
    public String apkMimeType;
    public String cookie;
    public String appName;
    public String customTag;
    public JSONObject extraJson;
    public int priority;
    public int threadCount;
    public int retryCount;
    public int connectTimeout;
    public int bufferSizeKb;
    public int speedLimit;
    public boolean notifyOnComplete;
    public boolean wifiOnly;
    public boolean allowMobileData;
    public boolean forceRedownload;
    public boolean growSupported;
    /**
     * Final and true, so isBreakpointSupported reports true for every builder.
     */
    public final boolean breakpointSupported = true;
    public boolean autoInstall;
    public boolean supportPause;
    public boolean needNotification;
    public boolean overwrite;
    public boolean silent;
    public boolean multiThreaded;
    public boolean allowChunking;
    public boolean notifyEnabled;
    public boolean skipCheck;
    public boolean autoCancel;
    public boolean autoRetry;
    public long contentLength;
    /**
     * setBackupUrls and setSegments store the caller's list object without copying, so later
     * changes the caller makes show through the getters.
     */
    public List backupUrls;
    public List segments;
    /**
     * Created once and never replaced; addListener locks on this list and skips null and duplicate
     * entries.
     */
    public final ArrayList listeners = new ArrayList();
    public hh interceptor;
    public com.ss.android.socialbase.downloader.a.q_2 progressCallback;
    public js statusCallback;
    public com.ss.android.socialbase.downloader.g.e_2 enqueueType;
    /**
     * Taken from getApplicationContext on the constructor argument, so the builder does not keep a
     * passed Activity or service context referenced.
     */
    public final Context appContext;
    /**
     * Final with no setter, so isAutoStart is true for every builder.
     */
    public final boolean autoStart = true;

    /**
     * Context must be non-null because getApplicationContext is called on it. Fields not assigned
     * here keep Java defaults: priority, retryCount, connectTimeout and speedLimit are 0, wifiOnly
     * and multiThreaded are false, and the URL and file name are null.
     */
    public DownloadTaskBuilder(@NonNull Context context, @NonNull String name) {
        this.enqueueType = com.ss.android.socialbase.downloader.g.e_2.ENQUEUE_NONE;
        this.notifyOnComplete = true;
        this.bufferSizeKb = 150;
        // This is only a count; multiThreaded stays false until setMultiThreaded(true) is called.
        this.threadCount = 5;
        this.autoCancel = false;
        this.skipCheck = false;
        this.autoRetry = true;
        this.needNotification = true;
        this.allowChunking = true;
        // Standard MIME type for Android package files; setApkMimeType replaces it.
        this.apkMimeType = "application/vnd.android.package-archive";
        this.appContext = context.getApplicationContext();
        this.name = name;
    }

    /**
     * Returns the stored list itself, null until setSegments is called; the raw list is returned
     * unchecked as List<gc>.
     */
    public List<gc> getSegments() {
        return this.segments;
    }

    public List<String> getBackupUrls() {
        return this.backupUrls;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getSavePath() {
        return this.savePath;
    }

    public boolean isAutoStart() {
        return this.autoStart;
    }

    /**
     * Fixed false, whatever threadCount or multiThreaded hold.
     */
    public boolean isSingleThread() {
        return false;
    }

    public com.ss.android.socialbase.downloader.g.e_2 getEnqueueType() {
        return this.enqueueType;
    }

    /**
     * Always null; setSegments has no effect on it.
     */
    public int[] getSplitRanges() {
        return null;
    }

    /**
     * Returns what setInterceptor stored, while getInstallHandler, of the same type, stays null.
     */
    public hh getInterceptor() {
        return this.interceptor;
    }

    public boolean isMultiThreaded() {
        return this.multiThreaded;
    }

    public String getFileName() {
        return this.fileName;
    }

    /**
     * Always 0, independent of contentLength.
     */
    public long getMaxFileSize() {
        return 0L;
    }

    public boolean isNotifyOnComplete() {
        return this.notifyOnComplete;
    }

    /**
     * Always null; only the application context is kept, available through getContext.
     */
    public Activity getActivity() {
        return null;
    }

    public Context getContext() {
        return this.appContext;
    }

    public int getBufferSizeKb() {
        return this.bufferSizeKb;
    }

    public com.ss.android.socialbase.downloader.a.q_2 getProgressCallback() {
        return this.progressCallback;
    }

    public boolean isAutoCancel() {
        return this.autoCancel;
    }

    /**
     * Fixed null, like the other field-less getters here: getDownloadConfig, getDownloadRecorder,
     * getNotificationConfig, getErrorHandler, getInstallHandler, getNotificationInfo,
     * getDownloadOptions and getStatusListener.
     */
    public tb getDownloadInterceptor() {
        return null;
    }

    public boolean isAutoRetry() {
        return this.autoRetry;
    }

    public boolean isNotifyEnabled() {
        return this.notifyEnabled;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public long getContentLength() {
        return this.contentLength;
    }

    public DownloadStatusListener getStatusListener() {
        return null;
    }

    public boolean isBreakpointSupported() {
        return this.breakpointSupported;
    }

    public int getSpeedLimit() {
        return this.speedLimit;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public boolean isWifiOnly() {
        return this.wifiOnly;
    }

    public boolean isAllowMobileData() {
        return this.allowMobileData;
    }

    public fo getDownloadConfig() {
        return null;
    }

    public js getStatusCallback() {
        return this.statusCallback;
    }

    public boolean isSkipCheck() {
        return this.skipCheck;
    }

    public boolean isForceRedownload() {
        return this.forceRedownload;
    }

    public com.ss.android.socialbase.downloader.a.l_2 getDownloadRecorder() {
        return null;
    }

    public boolean isSupportPause() {
        return this.supportPause;
    }

    /**
     * Reads growSupported, the field setResumable writes; setResumeAllowed writes allowChunking
     * instead.
     */
    public boolean isResumable() {
        return this.growSupported;
    }

    public uy getNotificationConfig() {
        return null;
    }

    public String getCookie() {
        return this.cookie;
    }

    public boolean isNeedNotification() {
        return this.needNotification;
    }

    public JSONObject getExtraJson() {
        return this.extraJson;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getDescription() {
        return this.description;
    }

    public un getErrorHandler() {
        return null;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public boolean isAutoInstall() {
        return this.autoInstall;
    }

    public boolean isOverwrite() {
        return this.overwrite;
    }

    public boolean isAllowChunking() {
        return this.allowChunking;
    }

    public hh getInstallHandler() {
        return null;
    }

    public com.ss.android.socialbase.downloader.notification.z_2 getNotificationInfo() {
        return null;
    }

    /**
     * Returns the live list that addListener fills rather than a copy, so later additions appear
     * in it.
     */
    public List<com.ss.android.socialbase.downloader.a.v_2> getListeners() {
        return this.listeners;
    }

    public String getHash() {
        return this.hash;
    }

    public String getApkMimeType() {
        return this.apkMimeType;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public pf getDownloadOptions() {
        return null;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isSilent() {
        return this.silent;
    }

    public String getName() {
        return this.name;
    }

    public int getThreadCount() {
        return this.threadCount;
    }

    public String getCustomTag() {
        return this.customTag;
    }

    // builder methods
    public DownloadTaskBuilder setTitle(String title) { this.title = title; return this; }
    /**
     * Non-null is only declared by the annotation; the value is stored as given.
     */
    public DownloadTaskBuilder setSavePath(@NonNull String savePath) { this.savePath = savePath; return this; }
    public DownloadTaskBuilder setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; return this; }
    public DownloadTaskBuilder setDescription(String description) { this.description = description; return this; }
    public DownloadTaskBuilder setHash(String hash) { this.hash = hash; return this; }
    public DownloadTaskBuilder setMimeType(String mimeType) { this.mimeType = mimeType; return this; }
    public DownloadTaskBuilder setCookie(String cookie) { this.cookie = cookie; return this; }
    /**
     * Writes allowChunking, which isAllowChunking reads and which defaults to true.
     */
    public DownloadTaskBuilder setResumeAllowed(boolean allowChunking) { this.allowChunking = allowChunking; return this; }
    public DownloadTaskBuilder setAllowMobileData(boolean allowMobileData) { this.allowMobileData = allowMobileData; return this; }
    public DownloadTaskBuilder setNeedNotification(boolean needNotification) { this.needNotification = needNotification; return this; }
    public DownloadTaskBuilder setApkMimeType(String apkMimeType) { this.apkMimeType = apkMimeType; return this; }
    public DownloadTaskBuilder setSilent(boolean silent) { this.silent = silent; return this; }
    public DownloadTaskBuilder setWifiOnly(boolean wifiOnly) { this.wifiOnly = wifiOnly; return this; }
    public DownloadTaskBuilder setSupportPause(boolean supportPause) { this.supportPause = supportPause; return this; }
    public DownloadTaskBuilder setForceRedownload(boolean forceRedownload) { this.forceRedownload = forceRedownload; return this; }
    /**
     * Returns nothing, so unlike the other setters it cannot sit inside a chain and must be called
     * as its own statement.
     */
    public void setSpeedLimit(int speedLimit) { this.speedLimit = speedLimit; }
    public DownloadTaskBuilder setNotifyEnabled(boolean notifyEnabled) { this.notifyEnabled = notifyEnabled; return this; }
    public DownloadTaskBuilder setAutoCancel(boolean autoCancel) { this.autoCancel = autoCancel; return this; }
    public DownloadTaskBuilder setOverwrite(boolean overwrite) { this.overwrite = overwrite; return this; }
    public DownloadTaskBuilder setAutoRetry(boolean autoRetry) { this.autoRetry = autoRetry; return this; }
    public DownloadTaskBuilder setSkipCheck(boolean skipCheck) { this.skipCheck = skipCheck; return this; }
    /**
     * Writes growSupported, the field isResumable reads.
     */
    public DownloadTaskBuilder setResumable(boolean resumable) { this.growSupported = resumable; return this; }
    public DownloadTaskBuilder setAutoInstall(boolean autoInstall) { this.autoInstall = autoInstall; return this; }
    public DownloadTaskBuilder setCustomTag(String customTag) { this.customTag = customTag; return this; }
    public DownloadTaskBuilder setMultiThreaded(boolean multiThreaded) { this.multiThreaded = multiThreaded; return this; }
    public DownloadTaskBuilder setAppName(String appName) { this.appName = appName; return this; }
    public DownloadTaskBuilder setFileName(String fileName) { this.fileName = fileName; return this; }
    /**
     * No range check is made; the constructor default is 150.
     */
    public DownloadTaskBuilder setBufferSizeKb(int bufferSizeKb) { this.bufferSizeKb = bufferSizeKb; return this; }
    public DownloadTaskBuilder setConnectTimeout(int connectTimeout) { this.connectTimeout = connectTimeout; return this; }
    public DownloadTaskBuilder setThreadCount(int threadCount) { this.threadCount = threadCount; return this; }
    public DownloadTaskBuilder setRetryCount(int retryCount) { this.retryCount = retryCount; return this; }
    public DownloadTaskBuilder setPriority(int priority) { this.priority = priority; return this; }
    public DownloadTaskBuilder setSegments(List<gc> segments) { this.segments = segments; return this; }
    public DownloadTaskBuilder setBackupUrls(List<String> backupUrls) { this.backupUrls = backupUrls; return this; }
    public DownloadTaskBuilder setNotifyOnComplete(boolean notifyOnComplete) { this.notifyOnComplete = notifyOnComplete; return this; }
    public DownloadTaskBuilder setInterceptor(hh interceptor) { this.interceptor = interceptor; return this; }
    public DownloadTaskBuilder setContentLength(long contentLength) { this.contentLength = contentLength; return this; }
    /**
     * Replaces the ENQUEUE_NONE default set by the constructor.
     */
    public DownloadTaskBuilder setEnqueueType(com.ss.android.socialbase.downloader.g.e_2 enqueueType) { this.enqueueType = enqueueType; return this; }
    public DownloadTaskBuilder setProgressCallback(com.ss.android.socialbase.downloader.a.q_2 progressCallback) { this.progressCallback = progressCallback; return this; }
    public DownloadTaskBuilder setStatusCallback(js statusCallback) { this.statusCallback = statusCallback; return this; }
    public DownloadTaskBuilder setExtraJson(JSONObject extraJson) { this.extraJson = extraJson; return this; }

    /**
     * Adds a listener only if it is non-null and not already present by equals, then returns this.
     * For example, adding the same listener twice leaves a single entry.
     */
    public DownloadTaskBuilder addListener(com.ss.android.socialbase.downloader.a.v_2 listener) {
        // Locking the list makes the contains check and the add one step, so two threads adding
        // the same listener cannot both pass the check.
        synchronized (this.listeners) {
            if (listener != null && !this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
        return this;
    }
}
