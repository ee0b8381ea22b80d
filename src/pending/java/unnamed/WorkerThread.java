/*
 * Runs tasks from a shared queue, but only while holding one permit of the scheduler's semaphore.
 * When the queue is empty, the thread waits on its own lock for up to 30 seconds and ends if the
 * queue is still empty afterwards. release2 returns the permit and clears whichever scheduler slot
 * refers to this thread. It runs at most once because the released flag is set under the scheduler
 * lock, so the idle exit and the finally block can both call it.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

/**
 * Scheduler thread that runs the tasks of its queue while holding a permit of the scheduler's semaphore.
 */
public final class WorkerThread extends Thread {
    public final Object lock;
    public final BlockingQueue<ScheduledTask<?>> taskQueue;
    /**
     * Read and written only inside the scheduler lock, which keeps release2 to a single effect.
     */
    public boolean released = false;
    public final TaskScheduler owner;

    public WorkerThread(TaskScheduler owner, String name, BlockingQueue queue) {
        this.owner = owner;
        AnalyticsClient.checkNotNull(name);
        AnalyticsClient.checkNotNull(queue);
        this.lock = new Object();
        this.taskQueue = queue;
        setName(name);
    }

    /**
     * Ends an idle wait in run early, for example when new tasks are queued.
     */
    public final void wakeUp() {
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    /**
     * Releases the scheduler's semaphore permit and clears this thread's slot in the scheduler.
     */
    public final void release2() {
        // The scheduler lock is held throughout, so the permit release, the notifyAll and the slot
        // reset are seen together.
        synchronized (TaskScheduler.getLock(owner)) {
            if (!released) {
                TaskScheduler.getSemaphore(owner).release();
                TaskScheduler.getLock(owner).notifyAll();
                if (this == TaskScheduler.getWorkerThread(owner)) {
                    TaskScheduler.setWorkerThread(owner, null);
                } else if (this == TaskScheduler.getNetworkThread(owner)) {
                    TaskScheduler.setNetworkThread(owner, null);
                } else {
                    owner.host.getLogger().error().log("Current scheduler thread is neither worker nor network");
                }
                released = true;
            }
        }
    }

    public final void logInterrupted(InterruptedException interruptedException) {
        owner.host.getLogger().warn().logWithCause(String.valueOf(getName()).concat(" was interrupted"), interruptedException);
    }

    @Override
    public final void run() {
        boolean obtained = false;
        // Loops until a permit is acquired, because an interruption is logged but does not stop
        // the thread.
        while (!obtained) {
            try {
                TaskScheduler.getSemaphore(owner).acquire();
                obtained = true;
            } catch (InterruptedException e) {
                logInterrupted(e);
            }
        }
        try {
            // Captured once so tasks marked keepsThreadPriority run at the thread's starting
            // priority even after earlier tasks lowered it.
            int currentPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                ScheduledTask<?> task = taskQueue.poll();
                if (task != null) {
                    // 10 is the background thread priority
                    Process.setThreadPriority(task.keepsThreadPriority ? currentPriority : 10);
                    task.run();
                } else {
                    synchronized (lock) {
                        // Re-checked under the lock, so a task queued after poll returned null
                        // does not cause a needless wait.
                        if (taskQueue.peek() == null) {
                            TaskScheduler.beforeIdleWait(this.owner);
                            try {
                                // Returns after wakeUp, after 30000 ms, or on interruption; in
                                // every case the queue is checked again below.
                                lock.wait(30000);
                            } catch (InterruptedException e) {
                                logInterrupted(e);
                            }
                        }
                    }
                    // Under the scheduler lock, an empty queue ends the loop. If the flag is
                    // enabled, the permit is released here before the lock is left; otherwise the
                    // finally block releases it.
                    synchronized (TaskScheduler.getLock(this.owner)) {
                        if (taskQueue.peek() == null) {
                            if (owner.host.getConfig().isFlagEnabled(null, CollectionsHolder.RELEASE_ON_IDLE)) {
                                release2();
                            }
                            break;
                        }
                    }
                }
            }
        } finally {
            // Runs on normal exit and when a task throws. After an earlier release2 this call does
            // nothing.
            release2();
        }
    }
}
