/*
 * Chain step that may first run a delegate-activity step for a download's ad model and may then
 * show a prompt before passing control on. handle adapts the chain callback into a StepCallback.
 * tryDelegate goes through TTDelegateActivity.z only when a model exists and
 * DelegateCheck.needsDelegate is true. Both routes end in runIfPermitted, whose callback moves the
 * chain forward.
 */
package app.download.chain;

import androidx.annotation.NonNull;

import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.downloader.e.dl;

import app.download.cache.AdModelManager;
import app.download.check.DelegateCheck;
import app.download.check.DownloadChecks;
import app.download.check.DownloadPrompt;
import app.download.handler.DownloadHandler;
import app.download.handler.UploadCallback;
import app.download.model.AdModel;
import app.download.step.StepCallback;

public final class DelegateActivityHandler implements DownloadHandler {
    /**
     * Resolves the model from the record itself, which lets DelegateContinuation call it with only
     * the record and the callback.
     */
    public static void runIfPermitted(dl downloadInfo, StepCallback next) {
        AdModel findModelForDownload = AdModelManager.getInstance().findModelForDownload(downloadInfo);
        boolean promptEnabled = DownloadChecks.isPromptEnabled(findModelForDownload);
        boolean shouldPrompt = DownloadChecks.shouldPrompt(findModelForDownload);
        // Unless both checks pass, next runs at once with no prompt; otherwise the prompt gets a
        // wrapper that forwards to next.
        if (!promptEnabled || !shouldPrompt) {
            next.onComplete();
        } else {
            DownloadPrompt.show(findModelForDownload, new ContinuationWrapper(next));
        }
    }

    @Override
    public void handle(dl downloadInfo, UploadCallback uploadCallback) {
        tryDelegate(downloadInfo, new CompletionCallbackAdapter(uploadCallback));
    }

    public void tryDelegate(dl downloadInfo, @NonNull StepCallback next) {
        AdModel findModelForDownload = AdModelManager.getInstance().findModelForDownload(downloadInfo);
        if (findModelForDownload == null || !DelegateCheck.needsDelegate(findModelForDownload)) {
            runIfPermitted(downloadInfo, next);
        } else {
            // The delegate step gets a continuation, so the prompt check runs only after that step
            // calls back.
            TTDelegateActivity.z(findModelForDownload, new DelegateContinuation(this, downloadInfo, next));
        }
    }
}
