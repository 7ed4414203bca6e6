/*
 * Computes launch duration and reports it as the difference between two elapsedRealtime readings.
 * The start is the "performance_startup" value that MasLogger.init or resetMonitorLaunchTime
 * writes to default SharedPreferences. The end is the time MasLogger.reportLaunchTime read before
 * it started this runnable on its own thread. The stored start is removed as soon as it is read,
 * so it is used only once. Before reporting, the log context's device ID is aligned with
 * DeviceInfo's ID.
 */
package com.mpaas.mas.adapter.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class LaunchTimeReporter implements Runnable {

    final Context context;
    /**
     * Taken on the caller's thread in reportLaunchTime, so the delay before this thread runs is
     * not counted in the duration.
     */
    public final long launchTimestamp;

    public LaunchTimeReporter(Context context, long launchTimestamp) {
        this.context = context;
        this.launchTimestamp = launchTimestamp;
    }

    @Override
    public final void run() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        if (!sp.contains("performance_startup")) {
            MasLogger.warn("MPLogger", "no start time recorded in sp, reporting launch time is skipped!");
            return;
        }

        long launchTimestamp = this.launchTimestamp;
        // The default is never used, because the contains check above ensures the key is present.
        long startTimeStamp = sp.getLong("performance_startup", launchTimestamp);
        sp.edit().remove("performance_startup").apply();

        // Example: a stored start of 1200 and a report time of 2700 give a launchTime of 1500 ms.
        long launchTime = launchTimestamp - startTimeStamp;
        // Zero or negative values are dropped; elapsedRealtime restarts at boot, so a start value
        // left from before a reboot can be larger than the report time.
        if (launchTime <= 0) {
            MasLogger.warn("MPLogger", "launchTime <= 0, reporting launch time is skipped!");
            return;
        }

        boolean firstStart = FirstStartChecker.isFirstStart(context);
        String deviceId = DeviceInfo.getInstance().getmDid(); // 保证deviceId与Launch是同一个
        String deviceIdSp = LoggerFactory.getLogContext().getDeviceId();
        // The log context's device ID is overwritten with DeviceInfo's value before the launch
        // event is logged.
        if (!TextUtils.equals(deviceId, deviceIdSp)) { // 保证DeviceId一致性问题
            String log = "fix deviceId [" + deviceIdSp + "] to [" + deviceId + "].";
            LoggerFactory.getTraceLogger().info("MasUtil", log);
            LoggerFactory.getLogContext().setDeviceId(deviceId);
        }
        LoggerFactory.getMpaasLogger().launchTime(launchTime, firstStart);

        MasLogger.info("MPLogger", "launchTime: " + launchTime + " ,isFirstStart: " + firstStart);
    }
}
