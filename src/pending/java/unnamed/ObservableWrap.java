package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Wraps an ObservableSource into an Observable.
 *
 * @param <T> the value type
 */
public final class ObservableWrap<T> extends Observable<T> {
    public final ObservableSource<T> source;
    public ObservableWrap(final ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(final Observer<? super T> observable) {
        source.subscribe(observable);
    }
}
