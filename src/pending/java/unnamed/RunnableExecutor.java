package unnamed;

/**
 * Runs an {@link Action}, rethrowing any failure in wrapped form.
 */
public final class RunnableExecutor extends BaseExecutor<Action> {

    public RunnableExecutor(Action job) {
        super(job);
    }

    @Override
    public void execute(Action job) {

        // Throwable is caught as well as Exception, so Errors are also rethrown in wrapped form.
        try {
            job.run();
        } catch (Throwable cause) {
            throw ExceptionUtils.wrap(cause);
        }
    }
}
