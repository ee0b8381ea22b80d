/*
 * Runs one item on its runner: TaskRunner.process handles the item, then runner.onProcessed is
 * called.
 */
package unnamed;

public final class RunnableTask implements java.lang.Runnable {

    public RunnableTask(TaskRunner runner, TaskItem item) {
        this.runner = runner;
        this.item = item;
    }

    public final void run() {
        TaskRunner.process(runner, item);
        runner.onProcessed();
    }

    public final TaskRunner runner;

    public final TaskItem item;

}
