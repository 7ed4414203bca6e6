/*
 * Resumes a download after the delegate-activity step. Its onComplete calls
 * DelegateActivityHandler.runIfPermitted with the stored record and callback, so the prompt check
 * still runs before the chain moves on.
 */
package app.download.chain;

import com.ss.android.socialbase.downloader.e.dl;

import app.download.step.StepCallback;

public final class DelegateContinuation implements StepCallback {
    public final DelegateActivityHandler handler;
    public final dl downloadInfo;
    public final StepCallback next;

    public DelegateContinuation(DelegateActivityHandler delegateActivityHandler, dl downloadInfo, StepCallback next) {
        this.handler = delegateActivityHandler;
        this.downloadInfo = downloadInfo;
        this.next = next;
    }

    @Override
    public void onComplete() {
        DelegateActivityHandler.runIfPermitted(this.downloadInfo, this.next);
    }
}
