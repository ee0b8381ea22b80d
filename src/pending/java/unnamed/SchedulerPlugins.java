package unnamed;

import java.util.concurrent.Callable;

/**
 * Utility class for overriding default scheduler instances through handlers.
 */
public final class SchedulerPlugins {

    /**
     * Apply the global init handler to the default value and return the result.
     * <p>
     * If no init handler was set, the {@code defaultScheduler} is called {@link Callable#call()} and returned.
     * If there is a handler, the handler is applied to the {@code defaultScheduler} callable.
     * @param defaultScheduler the callable returning a non-null Scheduler
     * @return the non-null Scheduler returned by the plugin or {@code defaultScheduler.call()}
     */
    public static ng7 initScheduler(Callable<ng7> defaultScheduler) {
        if (defaultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }

        final ymb f = initHandler;

        if (f == null) {
            return callScheduler(defaultScheduler);
        }
        return applyCallable(f, defaultScheduler);
    }

    /**
     * Applies the init handler to the callable and requires a non-null result.
     * @param defaultScheduler the callable returning a non-null Scheduler
     * @return the non-null Scheduler returned by the handler
     */
    public static ng7 applyCallable(ymb initHandler, Callable<ng7> defaultScheduler) {
        ng7 scheduler = (ng7) applyFunction(initHandler, defaultScheduler);
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return scheduler;
    }

    /**
     * Calls the given function with the parameter and returns the function's result.
     * @param <T> the parameter type
     * @param <R> the return type
     * @param func the function that is called
     * @param param the parameter of the function
     * @return the function result
     */
    @SuppressWarnings("unchecked")
    public static <T, R> R applyFunction(ymb func, T param) {
        try {
            return (R) func.apply(param);
        } catch (Throwable e) {
            throw rma.a(e);
        }
    }

    /**
     * Applies the on-handler, if one is set, to the given scheduler and returns the result.
     * @param s the scheduler to pass to the handler
     * @return the given scheduler or the handler's result
     */
    public static ng7 onScheduler(ng7 s) {
        if (s == null) {
            throw new NullPointerException("scheduler == null");
        }

        ymb f = onHandler;

        if (f == null) {
            return s;
        }
        return (ng7) applyFunction(f, s);
    }

    /**
     * Calls the given callable and requires a non-null scheduler.
     * @param defaultScheduler the default scheduler Callable instance
     * @return the value returned by the callable
     */
    public static ng7 callScheduler(Callable<ng7> defaultScheduler) {
        try {
            ng7 scheduler = defaultScheduler.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw rma.a(ex);
        }
    }

    /**
     * Reset the handlers (sets them to null) of this class.
     */
    public static void reset() {
        setInitHandler(null);
        setOnHandler(null);
    }

    /**
     * Sets the handler applied when a scheduler is initialized.
     * @param handler the function to set, null allowed to reset
     */
    public static void setInitHandler(ymb handler) {
        initHandler = handler;
    }

    /**
     * Sets the handler applied to a scheduler instance.
     * @param handler the function to set, null allowed to reset
     */
    public static void setOnHandler(ymb handler) {
        onHandler = handler;
    }

    /**
     * The function called when getting a default instance of a Scheduler.
     */
    public static volatile ymb initHandler;

    /**
     * The hook function that allows interception when a Scheduler instance is returned.
     */
    public static volatile ymb onHandler;
}
