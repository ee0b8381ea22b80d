/*
 * Delivers a task's outcome to the owner's error reporter. A canceled task is reported as
 * canceled. Otherwise the owner's callback handler runs on the task, and its result is reported as
 * success or its exception as an error.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

public final class CompletionRunnable implements Runnable
{
	public final ExecutorDispatcher owner;
	public final Observable2         task;

	public CompletionRunnable(ExecutorDispatcher owner, Observable2 task) {
		this.owner = owner;
		this.task = task;
    }

	@Override
	public final void run() {
		if (task.isCanceled()) {
			ExecutorDispatcher.getErrorReporter(this.owner).onCanceled();
		} else {
			Object v;
			try {
				v = ExecutorDispatcher.getCallbackHandler(this.owner).handle(task);
			} catch (RuntimeExecutionException executionException) {
			    // The wrapper is unwrapped so the reporter gets the underlying Exception; a cause
			    // that is not an Exception, such as null or an Error, leaves the wrapper itself to
			    // be reported.
			    if (executionException.getCause() instanceof Exception) {
			        ExecutorDispatcher.getErrorReporter(this.owner).onError((Exception)executionException.getCause());
			    } else {
			        ExecutorDispatcher.getErrorReporter(this.owner).onError(executionException);
			    }

			    // Returning here keeps onSuccess from also firing after an error.
			    return;
			} catch (Exception exception) {
				ExecutorDispatcher.getErrorReporter(this.owner).onError(exception);
				return;
			}

			ExecutorDispatcher.getErrorReporter(this.owner).onSuccess(v);
		}

	}
}
