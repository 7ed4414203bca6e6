/*
 * Lets a step written against StepCallback report to the chain's UploadCallback, by passing
 * onComplete straight through to the wrapped callback.
 */
package app.download.chain;

import app.download.handler.UploadCallback;
import app.download.step.StepCallback;

public final class CompletionCallbackAdapter implements StepCallback {
    public final UploadCallback callback;

    public CompletionCallbackAdapter(UploadCallback uploadCallback) {
        this.callback = uploadCallback;
    }

    @Override
    public void onComplete() {
        this.callback.onComplete();
    }
}
