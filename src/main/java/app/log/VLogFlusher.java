/*
 * Flushes a tag's VLog instance asynchronously when one exists, or else flushes VLog globally if
 * the tag equals h_2.f(). If that throws, it tries only the global flush under the same check and
 * swallows every error.
 */
package app.log;

import android.text.TextUtils;

import com.apm.insight.h_2;
import com.apm.insight.log.ILog;
import com.apm.insight.log.VLog;

public final class VLogFlusher implements LogFlusher {
    @Override
    public void flush(String tag) {
        try {
            final ILog log = VLog.getInstance(tag);
            if (log != null) {
                log.asyncFlush();
            } else {
                if (TextUtils.equals(h_2.f(), tag)) {
                    VLog.flush();
                }
            }
        } catch (final Throwable ignored) {
            try {
                if (TextUtils.equals(h_2.f(), tag)) {
                    VLog.flush();
                }
            } catch (final Throwable ignored2) {
                /* do nothing */
            }
        }
    }
}
