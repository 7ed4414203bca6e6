/*
 * Wraps five argument-free RxCallback actions as a Runnable. When run() is called, the type code
 * picks which static invoker receives the stored callback.
 */
package com.alronor.emotionvalue.network;

public final class RxCallbackTask implements Runnable {
    public final int type;
    public final RxCallback callback;

    public RxCallbackTask(RxCallback rxCallback, int type) {
        this.type = type;
        this.callback = rxCallback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                RxCallback.invokeUserNotExist(this.callback);
                return;
            case 1:
                RxCallback.invokeRedirectToSplash(this.callback);
                return;
            case 2:
                RxCallback.invokeSetupLoadingTimeout(this.callback);
                return;
            case 3:
                RxCallback.invokeLoadingTimeoutDismiss(this.callback);
                return;
            // Type 4 and any out-of-range code run invokeOnComplete, so an unexpected code
            // completes the callback rather than failing.
            default:
                RxCallback.invokeOnComplete(this.callback);
                return;
        }
    }
}
