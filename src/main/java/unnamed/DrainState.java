package unnamed;

/**
 * @param <T> the upstream value type
 * @param <U> the downstream value type
 */
public interface DrainState<T, U> {

    /**
     * Implementations hold the cancel, error and request state that a drain loop reads.
     */
    boolean isCancelled();

    Throwable getError();

    int requestFusion(int mode);

    boolean emitOne(FlowableObserver<? super U> s, T t);

    boolean done();

    long getRequested();

    long addRequested(long n);

}
