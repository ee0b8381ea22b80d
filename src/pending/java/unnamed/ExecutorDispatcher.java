/*
 * Moves completion handling onto an executor: onComplete wraps this dispatcher and the observable
 * in a CompletionRunnable and submits it, while the static getters expose a given dispatcher's
 * callback handler and error reporter.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements CompletionListener {
    public final ErrorReporter errorReporter;
    public final CallbackHandler callbackHandler;
    public final Executor executor;

    public ExecutorDispatcher(
            final Executor executor,
            final CallbackHandler callbackHandler,
            final ErrorReporter errorReporter) {
        this.executor = executor;
        this.callbackHandler = callbackHandler;
        this.errorReporter = errorReporter;
    }

    public static CallbackHandler getCallbackHandler(ExecutorDispatcher dispatcher) {
        return dispatcher.callbackHandler;
    }

    public static ErrorReporter getErrorReporter(ExecutorDispatcher dispatcher) {
        return dispatcher.errorReporter;
    }

    @Override
    public final void onComplete(final Observable2 observable) {
        // The caller returns once the task is submitted; when and on which thread it runs is up to
        // the executor.
        this.executor.execute(new CompletionRunnable(this, observable));
    }
}
