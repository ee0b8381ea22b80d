/*
 * Runs one continuation step for a ContinuationTask. It applies the task's continuation to the
 * finished value and records any failure, cancellation or null result on the task. Otherwise it
 * registers the task as the success, failure and cancel listener on the returned Observable2
 * through the serial executor.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class ContinuationRunner implements Runnable {
    public final ContinuationTask task;
    public final Observable2 continuation;

    public ContinuationRunner(ContinuationTask task, Observable2 continuationResult) {
        this.task = task;
        this.continuation = continuationResult;
    }

    @Override
    public final void run() {
        Observable2 local;
        try {
            local = ContinuationTask.getContinuation(this.task).apply(continuation.getValue());
        } catch (RuntimeExecutionException e) {
            // Unwraps the cause so the task sees the original exception whenever that cause is an
            // Exception.
            if (e.getCause() instanceof Exception) {
                this.task.setException((Exception) e.getCause());
            } else {
                this.task.setException(e);
            }
            return;
        } catch (CancellationException e) {
            this.task.onCanceled();
            return;
        } catch (Exception e) {
            this.task.setException(e);
            return;
        }
        // A null result has nothing to attach listeners to, so it is reported as an error.
        if (local == null) {
            this.task.setException(new NullPointerException("Continuation returned null"));
            return;
        }

        Executor executor = ExecutorHolder.serialExecutor;
        local.addSuccessListener(executor, this.task);
        local.addFailureListener(executor, this.task);
        local.addCanceledListener(executor, this.task);
    }
}
