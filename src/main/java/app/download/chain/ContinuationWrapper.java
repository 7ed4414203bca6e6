/*
 * Forwards onComplete to another StepCallback, so DownloadPrompt receives its own callback object
 * in place of next.
 */
package app.download.chain;

import app.download.step.StepCallback;

public final class ContinuationWrapper implements StepCallback {
    public final StepCallback next;

    public ContinuationWrapper(StepCallback next) {
        this.next = next;
    }

    @Override
    public void onComplete() {
        this.next.onComplete();
    }
}
