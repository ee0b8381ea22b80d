/*
 * Forwards a result notification to a CompleteListener on a given executor, unless the callback is
 * null. Reads of the callback are guarded by lock, and static accessors expose both the callback
 * and the lock.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCallbackHolder implements ResultSubscriber {
    public final Executor executor;
    public CompleteListener callback;
    public final Object lock = new Object();

    public ExecutorCallbackHolder(Executor executor, CompleteListener listener) {
        this.executor = executor;
        this.callback = listener;
    }

    public static CompleteListener getCallback(ExecutorCallbackHolder holder) {
        return holder.callback;
    }

    public static Object getLock(ExecutorCallbackHolder holder) {
        return holder.lock;
    }

    @Override
    public final void onResult(Observable2 observable2) {
        // Only the null check happens under the lock. The dispatch task is queued after the lock
        // is released and runs later on the executor.
        synchronized (lock) {
            if (callback == null) {
                return;
            }
        }
        executor.execute(new CallbackDispatchTask(this, observable2));
    }
}
