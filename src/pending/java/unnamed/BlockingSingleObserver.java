/*
 * Keeps only the first value: onNext stores it, disposes c and counts down, while onError keeps
 * the error only if no value came.
 */
package unnamed;

public final class BlockingSingleObserver<T> extends k40<T> {
    @Override
    public void onError(Throwable e) {
        if (a == null) {
            b = e;
        }
        countDown();
    }

    @Override
    public void onNext(T t) {
        // Once a is set, later values are ignored and countDown is not called again.
        if (a == null) {
            a = t;
            c.dispose();
            countDown();
        }
    }
}
