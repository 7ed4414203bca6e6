/*
 * Background task that sends one user-defined report. It wraps the given string in a CrashBody
 * flagged userdefine=1, has ModuleLoader assemble it as a CUSTOM_JAVA crash, and uploads the
 * content through the custom upload path. Any failure is swallowed.
 */
package app.crash;

import app.assembly.ModuleLoader;
import app.data.CrashBody;
import app.init.CrashType;
import app.thread.BaseTask;
import app.upload.CrashUploader;

public final class CustomJavaReportTask extends BaseTask {
    public final String data;

    public CustomJavaReportTask(String data) {
        super();
        this.data = data;
    }

    @Override
    public void run() {
        try {
            CrashBody report = new CrashBody();
            report.put("data", data);
            report.put("userdefine", 1);
            CrashBody result = ModuleLoader.getInstance().assemble(CrashType.CUSTOM_JAVA, report);
            // A null assembly result means nothing is uploaded.
            if (result != null) {
                CrashUploader.getInstance().uploadCustom(result.getContent());
            }
        } catch (Throwable e) {
        }
    }
}
