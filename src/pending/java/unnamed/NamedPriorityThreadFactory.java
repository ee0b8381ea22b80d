/*
 * Wraps each runnable so the new thread first sets its own Android priority to the stored value
 * and then runs the work, logging any Throwable instead of letting it escape, after which the
 * thread ends normally.
 */
package unnamed;

import android.os.Process;

public class NamedPriorityThreadFactory extends NamedThreadFactory {
    public final int priority;

    public NamedPriorityThreadFactory(String name, int priority) {
        super(name);
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return super.newThread(() -> runWithPriority(runnable));
    }

    public final void runWithPriority(Runnable runnable) {
        try {
            Process.setThreadPriority(priority);
            runnable.run();
        } catch (Throwable th) {
            Logger3.error("IBG-Core", "Creating new thread (" + getName() + ") threw an exception: " + th);
        }
    }
}
