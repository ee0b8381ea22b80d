package unnamed;

/**
 * Callback with a subscription handle plus success, error and completion signals.
 */
public interface ResultCallback13 {

    void onSubscribe(Disposable3 disposable);

    void onSuccess(Object value);

    void onError(Throwable error);

    void onComplete();
}
