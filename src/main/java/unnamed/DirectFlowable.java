/*
 * Adapts any SingleSource into a Single by passing each subscriber straight to the source, so
 * every subscription makes one subscription to the source, and values and errors reach the
 * observer unchanged.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class DirectFlowable<T> extends Single<T> {

    public final SingleSource<T> source;

    public DirectFlowable(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
