/*
 * Runnable that first calls ensureReady on the owner's worker, then passes the task to
 * handleMissing when task.target holds null and to handlePresent otherwise.
 */
package unnamed;

public final class SessionTaskRunner implements Runnable {
    public final TaskService owner;
    public final ScheduledTask task;

    public SessionTaskRunner(TaskService owner, ScheduledTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        TaskService.getWorker(owner).ensureReady();
        if (task.target.get() == null) {
            TaskService.getWorker(owner).handleMissing(task);
            return;
        }
        TaskService.getWorker(owner).handlePresent(task);
    }
}
