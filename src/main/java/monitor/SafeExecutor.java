/*
 * Runs a task, reports any failure to MonitorReporter, and then either rethrows the failure or
 * returns null, depending on whether a message was given.
 */
package monitor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.downloadlib.gc.z_2;

public abstract class SafeExecutor {
   public static <T> T execute(ResultTask resultTask) {
      return execute(true, null, resultTask);
   }

   public static <T> T execute(boolean throwIfStrict, String message, @NonNull ResultTask resultTask) {
      try {
         return (T) resultTask.compute();
      } catch (Throwable throwable) {
         // A z_2 is rethrown without a second report; with throwIfStrict true in strict mode,
         // reportThrowable itself throws z_2 before the lines after it run.
         if (throwable instanceof z_2) {
            throw throwable;
         }
         MonitorReporter.getInstance().reportThrowable(throwIfStrict, throwable, message);
         // With no message, the failure is reported and then rethrown; the one-argument execute
         // passes null, so it rethrows every failure.
         if (TextUtils.isEmpty(message)) {
            throw throwable;
         }
         return null;
      }
   }

   public static void execute(Runnable runnable) {
      execute(new RunnableTask(runnable));
   }
}
