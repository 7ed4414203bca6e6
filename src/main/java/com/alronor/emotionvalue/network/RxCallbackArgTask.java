/*
 * Defers one of two message-carrying RxCallback actions to a Runnable so it can be run later, for
 * example after being posted to another thread. The stored message is passed through as given.
 */
package com.alronor.emotionvalue.network;

public final class RxCallbackArgTask implements Runnable {
    public final int type;
    public final RxCallback callback;
    public final String message;

    public RxCallbackArgTask(RxCallback rxCallback, String str, int type) {
        this.type = type;
        this.callback = rxCallback;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                RxCallback.invokeShowErrorToast(this.callback, this.message);
                return;
            // Any type other than 0 reports the message as a failure instead of showing it as a
            // toast.
            default:
                RxCallback.invokeOnFailure(this.callback, this.message);
                return;
        }
    }
}
