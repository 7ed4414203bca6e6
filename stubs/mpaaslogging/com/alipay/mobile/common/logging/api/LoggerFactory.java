/*
 * Stand-in for mPaaS logging (com.alipay.mobile.common.logging), which no registry serves: only the
 * members this project calls. The trace log goes to the platform log; nothing is uploaded.
 */
package com.alipay.mobile.common.logging.api;

import android.util.Log;

public final class LoggerFactory {
    private static final TraceLogger TRACE_LOGGER = new TraceLogger();

    private LoggerFactory() {
    }

    public static TraceLogger getTraceLogger() {
        return TRACE_LOGGER;
    }

    public static final class TraceLogger {
        public void error(String tag, String msg) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
