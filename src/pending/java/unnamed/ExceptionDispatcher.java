/*
 * Routes an exception raised for a Dispatcher2 context to every ErrorListener found by
 * ServiceLoader, then to the current thread's uncaught-exception handler.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;
import java.util.ServiceLoader;

public final class ExceptionDispatcher {

    /**
     * Loaded once when the class initializes, using ErrorListener's own class loader; listeners
     * that become available later are not picked up.
     */
    public static final List<ErrorListener> handlers = CollectionUtils2.unmodifiableList(
            CollectionUtils2.toList(
                    ServiceLoader.load(ErrorListener.class, ErrorListener.class.getClassLoader())
                            .iterator()
            )
    );

    public static final void dispatch(Dispatcher2 d, Throwable e) {
        for (ErrorListener errorListener : handlers) {
            try {
                errorListener.handleError(d, e);
            } catch (Throwable t) {
                // A failing listener does not stop the loop. Its error is combined with the
                // original and reported, and the remaining listeners still run.
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler exceptionHandler = thread.getUncaughtExceptionHandler();
                exceptionHandler.uncaughtException(thread, ThrowableUtils.combine(e, t));
            }
        }

        {
            Thread thread = Thread.currentThread();
            try {
                Result.Companion companion = Result.companion;
                Exceptions.handleException(e, new ContinuationHolder(d));
                Result.of(Unit.INSTANCE);
            } catch (Throwable th) {
                Result.Companion companion = Result.companion;
                Result.of(Failure.create(th));
            }

            // Runs whether handleException returned or threw, so the uncaught handler receives the
            // original exception after that step.
            Thread.UncaughtExceptionHandler exceptionHandler = thread.getUncaughtExceptionHandler();
            exceptionHandler.uncaughtException(thread, e);
        }
    }
}
