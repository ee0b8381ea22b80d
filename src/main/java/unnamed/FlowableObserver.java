package unnamed;

/**
 * Callback set for a stream of T values. onSubscribe is handed a Scheduler2.
 */
public interface FlowableObserver<T>
{
    void onSubscribe(Scheduler2 s);

    void onComplete();

    void onError(Throwable d);

    void onNext(T value);
}
