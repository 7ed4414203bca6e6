/*
 * Static entry points that stamp the current time and hand a CrashUploadTask to the shared
 * executor, so the calling thread never builds or sends the report itself. The shorter overloads
 * pass null for the omitted maps and callback, which the task treats as nothing to merge and no
 * one to notify.
 */
package upload;

import androidx.annotation.Nullable;

import com.apm.insight.IUploadCallback;

import java.util.Map;

import executor.TaskExecutor;

public abstract class CrashUploader {
    public static void upload(String crashTag) {
        upload(crashTag, null, null, null);
    }

    public static void upload(String crashTag, @Nullable Map<? extends String, ? extends String> customData, @Nullable Map<String, String> customLongData, @Nullable IUploadCallback callback) {
        upload(crashTag, customData, customLongData, null, callback);
    }

    /**
     * The timestamp is taken at call time, not when the task later runs. If scheduling throws, the
     * error is dropped and the callback is never called.
     */
    public static void upload(String crashTag, @Nullable Map<? extends String, ? extends String> customData, @Nullable Map<String, String> customLongData, @Nullable Map<String, String> filters, @Nullable IUploadCallback callback) {
        long timestamp = System.currentTimeMillis();
        try {
            TaskExecutor.getInstance().
                    execute(new CrashUploadTask(timestamp,
                            crashTag,
                            customData,
                            customLongData,
                            filters,
                            callback));
        } catch (Throwable ignored) {

        }
    }
}
