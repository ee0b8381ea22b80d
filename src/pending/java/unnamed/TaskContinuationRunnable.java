/*
 * Applies the source's continuation to a task and links the resulting task back to the source,
 * which is registered for its success, failure and cancel events on the serial executor.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

public final class TaskContinuationRunnable implements Runnable {
    public final Observable2 task;
    public final TaskSource source;

    public TaskContinuationRunnable(TaskSource source, Observable2 task) {
        this.source = source;
        this.task = task;
    }

    @Override
    public final void run() {
        Observable2 then;
        try {
            then = (Observable2) TaskSource.getContinuation(this.source).then(this.task);
        } catch (RuntimeExecutionException e) {
            // Unwraps a RuntimeExecutionException to its cause when that cause is an Exception; a
            // null or non-Exception cause keeps the wrapper.
            if (e.getCause() instanceof Exception) {
                TaskSource.getResultTask(this.source).setException((Exception) e.getCause());
                return;
            } else {
                TaskSource.getResultTask(this.source).setException(e);
                return;
            }
        } catch (Exception exception) {
            TaskSource.getResultTask(this.source).setException(exception);
            return;
        }
        // A null continuation result fails the source through onFailure instead of the result
        // task.
        if (then == null) {
            this.source.onFailure(new NullPointerException("Continuation returned null"));
        } else {
            Executor executor = ExecutorHolder.serialExecutor;
            then.addOnSuccessListener(executor, this.source);
            then.addOnFailureListener(executor, this.source);
            then.addOnCanceledListener(executor, this.source);
        }
    }
}
