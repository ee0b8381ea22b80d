/*
 * Four callbacks that a stream producer calls on its consumer: subscription handoff, each value,
 * completion and failure.
 */
package unnamed;

/**
 * Callback set for a stream of T values. onSubscribe is handed a FlowableSubscription.
 */
public interface FlowableObserver<T>
{
    void onSubscribe(FlowableSubscription s);

    void onComplete();

    void onError(Throwable d);

    void onNext(T value);
}
