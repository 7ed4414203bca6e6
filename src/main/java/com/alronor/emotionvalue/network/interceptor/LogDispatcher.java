/*
 * Routes each HttpLoggingInterceptor log line to one of two static logMessage methods, chosen by
 * type.
 */
package com.alronor.emotionvalue.network.interceptor;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LogDispatcher implements HttpLoggingInterceptor.Logger {
    public final int type;

    public LogDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final void log(String str) {
        switch (this.type) {
            case 0:
                InterceptorFactory.logMessage(str);
                return;
            // Every type besides 0 logs through NetworkInterceptorManager.
            default:
                NetworkInterceptorManager.logMessage(str);
                return;
        }
    }
}
