/*
 * Builds a Dart crash record off the caller's thread, merges the caller's custom, long-custom and
 * filter maps into its JSON, sends it, and then reports the outcome to an optional callback. All
 * inputs are held in final fields set at construction, so run works from a fixed snapshot of them.
 * A failure anywhere while building or sending leaves the result false, and the callback is still
 * called with that false value.
 */
package upload;

import app.log.CrashSessionCache;

import com.apm.insight.CrashType;
import com.apm.insight.IUploadCallback;
import com.apm.insight.i_2;

import java.util.Map;

import org.json.JSONObject;

import sender.CrashSender;

import assembly.CrashProcessor;

import crash.CrashRecord;

public final class CrashUploadTask implements Runnable {
    public final long timestamp;
    public final String crashTag;
    public final Map customData;
    public final Map customLongData;
    public final Map filters;
    public final IUploadCallback callback;

    public CrashUploadTask(long timestamp, String crashTag, Map customData, Map customLongData, Map filters, IUploadCallback callback) {
        this.timestamp = timestamp;
        this.crashTag = crashTag;
        this.customData = customData;
        this.customLongData = customLongData;
        this.filters = filters;
        this.callback = callback;
    }

    @Override
    public void run() {
        String crashTag = this.crashTag;
        long ts = timestamp;
        // Stays false unless send returns true; an exception thrown earlier in the try block skips
        // the assignment, so the callback receives false.
        boolean success = false;
        try {
            String crashUUID = i_2.f();
            CrashRecord crash = CrashRecord.create(ts, crashUUID, crashTag);
            crash = CrashProcessor.getInstance().process(CrashType.DART, crash);
            if (customData != null) {
                // A "custom" object already produced by the processor is reused, so caller entries
                // are merged into it rather than replacing it; a new object is made only when none
                // exists.
                JSONObject custom = crash.getJson().optJSONObject("custom");
                if (custom == null) {
                    custom = new JSONObject();
                }
                CrashRecord.putAll(custom, customData);
                crash.put("custom", custom);
            }
            if (customLongData != null) {
                JSONObject customLong = crash.getJson().optJSONObject("custom_long");
                if (customLong == null) {
                    customLong = new JSONObject();
                }
                CrashRecord.putAll(customLong, customLongData);
                crash.put("custom_long", customLong);
            }
            if (filters != null) {
                // Unlike the two branches above, this one attaches a newly made object before
                // filling it and does not put it again afterwards; an existing filters object is
                // filled in place.
                JSONObject filtersObj = crash.getJson().optJSONObject("filters");
                if (filtersObj == null) {
                    filtersObj = new JSONObject();
                    crash.put("filters", filtersObj);
                }
                CrashRecord.putAll(filtersObj, filters);
            }
            success = CrashSender.getInstance().send(ts, crash.getJson());
            // The session cache entry for this tag is removed whenever send returns without
            // throwing, whether it reported true or false.
            CrashSessionCache.getInstance().remove(crashTag);
        } catch (Throwable ignored) {
        }
        if (callback != null) {
            // Exceptions from the callback are swallowed so they cannot escape run on the executor
            // thread.
            try {
                callback.afterUpload(success);
            } catch (Throwable ignored) {
            }
        }
    }
}
