/*
 * Runs callbacks and passes any thrown Exception to a replaceable ExceptionHandler instead of
 * letting it propagate; the setters return this so configuration can be chained.
 */
package unnamed;

public final class SafeExecutor
{
    public ExceptionHandler exceptionHandler = new DefaultExceptionHandler();


    public void runSafely(Task task)
    {
        try
        {
            task.run();
        }
        catch (Exception exception)
        {
            exceptionHandler.handle(exception);
        }
    }

    /**
     * Returns null when the task throws, so a caller cannot tell a failure from a legitimate null
     * result.
     */
    public <T> T callSafely(ResultTask<T> task)
    {
        try
        {
            return task.get();
        }
        catch (Exception exception)
        {
            exceptionHandler.handle(exception);
        }
        return null;
    }

    /**
     * Falls back to def both when the task throws and when it returns null.
     */
    public <T> T callSafelyOr(ResultTask<T> task, T def)
    {
        try
        {
            T value = task.get();

            return value != null ? value : def;
        }
        catch (Exception exception)
        {
            exceptionHandler.handle(exception);
        }
        return def;
    }

    public SafeExecutor setExceptionHandler(ExceptionHandler exceptionHandler)
    {
        this.exceptionHandler = exceptionHandler;
        return this;
    }

    /**
     * Replaces the handler with a NamedExceptionHandler named "ExceptionHandler", not the
     * DefaultExceptionHandler the field starts with.
     */
    public SafeExecutor useDefaultHandler()
    {
        exceptionHandler = new NamedExceptionHandler("ExceptionHandler");
        return this;
    }

    public SafeExecutor setHandlerName(String threadName)
    {
        exceptionHandler = new NamedExceptionHandler(threadName);
        return this;
    }
}
