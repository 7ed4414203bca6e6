/*
 * Adapts a Runnable to ResultTask; compute runs it and always returns null.
 */
package monitor;

public final class RunnableTask implements ResultTask {
   public final Runnable runnable;

   @Override
   public Object compute() {
      return this.run();
   }

   public RunnableTask(Runnable runnable) {
      this.runnable = runnable;
   }

   public Void run() {
      this.runnable.run();
      return null;
   }
}
