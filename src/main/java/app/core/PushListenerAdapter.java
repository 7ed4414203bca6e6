/*
 * Bridges push delivery callbacks to FailureStats: each retry records a failure with the message
 * id and retry count, and each success calls FailureStats.reset. Start and error callbacks do
 * nothing.
 */
package app.core;

import android.content.Context;

public final class PushListenerAdapter implements PushListener {
    public final Context context;

    public PushListenerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onError(PushMessage message, Exception e) {
    }

    @Override
    public void onRetry(PushMessage message, int retryCount, Exception e) {
        FailureStats.recordFailure(context, message.getId(), retryCount);
    }

    @Override
    public void onStart(PushMessage message) {
    }

    @Override
    public void onSuccess(PushMessage message) {
        FailureStats.reset(context);
    }
}
