/*
 * Creates threads that set their own Android thread priority before they run the task they were
 * given.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {

    public final int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Runnable wrapperRunnable = new Runnable() {
            public void run() {
                try {
                    // The priority is set inside the new thread because setThreadPriority(int)
                    // affects the calling thread; if it throws, the task still runs at the default
                    // priority.
                    android.os.Process.setThreadPriority(priority);
                }
                catch (Throwable ignored) {
                }
                runnable.run();
            }
        };
        return new Thread(wrapperRunnable);
    }
}
