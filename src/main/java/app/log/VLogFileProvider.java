/*
 * Gathers log file paths for a tag over a window of seconds that ends at size / 1000. It first
 * asks the tag's own VLog instance, or VLog's global files when the tag equals h_2.f(). It then
 * appends files from the APMPlus logger when that is enabled. Exceptions are swallowed, so the
 * result may be null.
 */
package app.log;

import android.text.TextUtils;

import app.config.AlogConfig;

import com.apm.insight.h_2;
import com.apm.insight.i_2;
import com.apm.insight.log.ILog;
import com.apm.insight.log.VLog;

import java.util.List;

public final class VLogFileProvider implements LogFileProvider {

    @Override
    public List<String> getLogFiles(String tag, String processName, long size) {
        // Read outside the try, so a throw here reaches the caller. The window is [size/1000 -
        // durationSec, size/1000], e.g. size 5,000,000 with durationSec 600 gives 4400 to 5000.
        final int durationSec = AlogConfig.getLogDurationSec(tag);
        List<String> list = null;
        try {
            if (AlogConfig.isAlogEnabled(tag)) {
                final ILog log = VLog.getInstance(tag);
                if (log != null) {
                    list = log.getFiles(size / 1000 - durationSec, size / 1000);
                } else if (TextUtils.equals(h_2.f(), tag)) {
                    // No logger instance for this tag: fall back to VLog's own files
                    int type = 2;
                    // The boolean is true only when processName equals the app's package name.
                    list = VLog.getLogFiles(i_2.f().getPackageName().equals(processName), size / 1000 - durationSec,
                            size / 1000, type);
                }
            }
        } catch (final Throwable ignored) {
            // Recovery path: skips the enabled check and the configured duration, and uses a fixed
            // 3600-second window instead.
            try {
                if (TextUtils.equals(h_2.f(), tag)) {
                    // Fall back to VLog's own files from the last hour
                    int type = 2;
                    list = VLog.getLogFiles(i_2.f().getPackageName().equals(processName), size / 1000 - 3600,
                            size / 1000, type);
                }
            } catch (final Throwable ignored2) {
            }
        }

        try {
            // Runs whatever the first block did, so APMPlus files can be returned even when the
            // tag's own lookup was disabled or threw.
            if (AlogConfig.isApmPlusLogEnabled(tag)) {
                final ILog apmPlusLog = VLog.getInstance("APMPlus");
                if (apmPlusLog != null) {
                    final List<String> apmPlusLogPathList = apmPlusLog.getFiles(size / 1000 - durationSec, size / 1000);
                    if (apmPlusLogPathList != null) {
                        if (list == null) {
                            list = apmPlusLogPathList;
                        } else {
                            // Merges into the first list in place; a throw here is caught below
                            // and that list is still returned.
                            list.addAll(apmPlusLogPathList);
                        }
                    }
                }
            }
        } catch (final Throwable ignored) {
        }
        // Null when no source gave files or every lookup threw.
        return list;
    }
}
