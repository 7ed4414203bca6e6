/*
 * Runnable that captures every argument of a monitorService call so the call can run later on
 * another thread. run forwards the arguments unchanged to the monitor. The JSON objects are held
 * by reference, so changes the caller makes before run executes are included.
 */
package app.monitor;

import com.bytedance.framwork.core.apm.SDKMonitor;

import org.json.JSONObject;

public final class MonitorServiceTask implements Runnable {
    public final SDKMonitor monitor;
    public final String serviceName;
    public final int category;
    public final JSONObject logs;
    public final JSONObject metrics;
    public final JSONObject attachments;
    public final JSONObject extraData;
    public final long timestamp;

    public MonitorServiceTask(SDKMonitor monitor, String serviceName, int category, JSONObject logs, JSONObject metrics, JSONObject attachments, JSONObject extraData, long timestamp) {
        this.monitor = monitor;
        this.serviceName = serviceName;
        this.category = category;
        this.logs = logs;
        this.metrics = metrics;
        this.attachments = attachments;
        this.extraData = extraData;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        // The stored values are passed in constructor order; swapping two of the JSON arguments
        // would silently mislabel the data.
        JSONObject extraData = this.extraData;
        long timestamp = this.timestamp;
        monitor.monitorService(serviceName, category, logs, metrics, attachments, extraData, timestamp);
    }
}
