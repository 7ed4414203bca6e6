/*
 * Default crash callback. It accepts every throwable and reports it synchronously on the thread
 * that handles the crash. Reporting builds a body from the timestamp, context, thread and
 * throwable, marks the crash with CrashMarker, assembles it as a JAVA crash and uploads it.
 */
package app.crash;

import android.content.Context;

import app.assembly.ModuleLoader;
import app.data.CrashBody;
import app.init.CrashType;
import app.upload.CrashUploader;
import app.util.CrashMarker;

public final class JavaCrashReporter implements CrashCallback {
    public final Context context;

    public JavaCrashReporter(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldReport(Throwable throwable) {
        return true;
    }

    @Override
    public void reportJavaCrash(long timestamp, Thread thread, Throwable throwable) {
        Context context = this.context;
        CrashBody report = CrashBody.create(timestamp, context, thread, throwable);
        CrashType crashType = CrashType.JAVA;
        // The marker records the name of the thread running this call, which is the thread
        // handling the crash, and not necessarily the thread passed in.
        CrashMarker.mark(context, crashType.getName(), Thread.currentThread().getName());
        CrashBody result = ModuleLoader.getInstance().assemble(crashType, report);
        CrashUploader.getInstance().upload(result.getContent());
    }
}
