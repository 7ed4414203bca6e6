/*
 * Runnable that uploads one log file described by an AlogUploadInfo through the shared
 * CrashSender, logs the attempt, and reports success for its tag.
 */
package app.log;

import com.apm.insight.CrashType;

import app.common.LoadingStateListener;
import app.common.UploadResultHandler;

import app.model.AlogUploadInfo;

import app.upload.CrashSender;

public final class LogUploadTask implements Runnable {
    public final String logName;
    public final AlogUploadInfo config;

    public LogUploadTask(AlogUploadInfo logRecord, CrashType crashType, String tag) {
        this.config = logRecord;
        this.logName = tag;
    }

    @Override
    public void run() {
        boolean running = CrashSender.getInstance().upload(config.getEndpoint(), config.getAppId(), config.getDeviceId(), config.getFilePath());
        LoadingStateListener.log((Object) ("upload ALog " + config.getFilePath()));
        // When upload returns false, this task calls no handler at all.
        if (running) {
            UploadResultHandler.onUploadSuccess(logName);
        }
    }
}
