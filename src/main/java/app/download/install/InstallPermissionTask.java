/*
 * Runs one permission check off the main thread and reports back through the handler. It posts
 * message 2 at once when the check passes, or message 1 after delayMillis when it fails, so the
 * handler starts the next check. The return value is always false; the outcome travels only
 * through the messages.
 */
package app.download.install;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Callable;

/**
 * install permission check task
 */
public final class InstallPermissionTask implements Callable<Boolean> {

    public final Context context;
    public final Handler handler;
    public final InstallPermissionCheck checker;
    public final long delayMillis;

    /**
     * install permission check task
     *
     * @param context context
     * @param checker checker
     * @param handler handler
     */
    public InstallPermissionTask(Handler handler, Context context, InstallPermissionCheck checker,
                                 long delayMillis) {
        this.context = context;
        this.checker = checker;
        this.handler = handler;
        this.delayMillis = delayMillis;
    }

    @Override
    public Boolean call() throws Exception {
        // Any Throwable, from the checker or from posting, is swallowed, and no message is posted
        // in that case.
        try {
            // A null checker or an interval outside (0, 10000] posts nothing, which stops the
            // polling loop.
            if (checker != null && delayMillis > 0 && delayMillis <= 10000) {
                boolean hasInstallPermission = false;
                // A null context counts as no permission, so the check is retried after
                // delayMillis.
                if (context != null) {
                    hasInstallPermission = checker.canInstall(context);
                }
                Message message = Message.obtain();
                if (hasInstallPermission) {
                    message.what = 2;
                    handler.sendMessage(message);
                } else {
                    message.what = 1;
                    handler.sendMessageDelayed(message, delayMillis);
                }
            }
            return false;
        } catch (Throwable ignore) {
        }
        return false;
    }
}
