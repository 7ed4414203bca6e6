/*
 * Adapts a Runnable to BaseTask2, calling run synchronously inside execute.
 */
package app.core;

public final class RunnableTask extends BaseTask2 {
    public final Runnable task;
    public RunnableTask(Runnable task) {
        this.task = task;
    }
    @Override public void execute() { task.run(); }
}
