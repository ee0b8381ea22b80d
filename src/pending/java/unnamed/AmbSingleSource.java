/*
 * Subscribes to several Single sources at once and passes on only the first result or error among
 * them. subscribeActual collects the sources, hands the downstream one CompositeDisposable and
 * subscribes an AmbObserver to each source. All observers share that set and one AtomicBoolean.
 * Whichever signals first flips the flag, disposes the others and reaches downstream, while later
 * errors go to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AmbSingleSource<T> extends Single<T> {
    public final SingleSource<? extends T>[] sources;
    public final Iterable<? extends SingleSource<? extends T>> sourcesIterable;

    public AmbSingleSource(SingleSource<? extends T>[] sources2, Iterable<? extends SingleSource<? extends T>> sourcesIterable2) {
        this.sources = sources2;
        this.sourcesIterable = sourcesIterable2;
    }

    @Override
    public void subscribeActual(SingleEmitter<? super T> emitter) {
        SingleSource<? extends T>[] sources2 = this.sources;
        int count = 0;
        // With no array given, the iterable is copied into a local array that starts at 8 slots. A
        // null element or an exception from iteration ends with an error before any source is
        // subscribed.
        if (sources2 == null) {
            sources2 = new SingleSource[8];
            try {
                for (SingleSource<? extends T> source : this.sourcesIterable) {
                    if (source == null) {
                        EmptyDisposable.error(new NullPointerException("One of the sources is null"), emitter);
                        return;
                    }
                    if (count == sources2.length) {
                        // Grows by a quarter when full: 8 slots become 10, then 12, then 15.
                        SingleSource<? extends T>[] b = new SingleSource[(count >> 2) + count];
                        System.arraycopy(sources2, 0, b, 0, count);
                        sources2 = b;
                    }
                    int count2 = count + 1;
                    sources2[count] = source;
                    count = count2;
                }
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                EmptyDisposable.error(th, emitter);
                return;
            }
        } else {
            count = sources2.length;
        }
        AtomicBoolean once = new AtomicBoolean();
        CompositeDisposable set = new CompositeDisposable();
        // Downstream receives the shared set before any source is subscribed, so a source that
        // answers synchronously signals only after onSubscribe. Disposing downstream disposes
        // every source added to the set.
        emitter.onSubscribe(set);
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 < count) {
                SingleSource<? extends T> s = sources2[i2];
                // Subscribing stops once the set is disposed, which happens when an earlier source
                // already won synchronously or downstream disposed.
                if (!set.isDisposed()) {
                    if (s == null) {
                        set.dispose();
                        NullPointerException npe = new NullPointerException("One of the sources is null");
                        // A null slot disposes every source subscribed so far. The error goes
                        // downstream only if no source has won yet.
                        if (once.compareAndSet(false, true)) {
                            emitter.onError(npe);
                            return;
                        } else {
                            RxJavaPlugins.onError(npe);
                            return;
                        }
                    } else {
                        s.subscribe(new AmbObserver<>(emitter, set, once));
                        i = i2 + 1;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    public static final class AmbObserver<T> implements SingleEmitter<T> {
        public Disposable upstream;
        public final SingleEmitter<? super T> downstream;
        public final CompositeDisposable disposables;
        public final AtomicBoolean won;

        public AmbObserver(SingleEmitter<? super T> actual, CompositeDisposable disposables2, AtomicBoolean once) {
            this.downstream = actual;
            this.disposables = disposables2;
            this.won = once;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.upstream = disposable;
            this.disposables.add(disposable);
        }

        @Override
        public void onSuccess(T value) {
            // Only the first observer to flip the shared flag delivers. Its own upstream is
            // removed before dispose, so only the other sources are disposed.
            if (this.won.compareAndSet(false, true)) {
                this.disposables.remove(this.upstream);
                this.disposables.dispose();
                this.downstream.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (this.won.compareAndSet(false, true)) {
                this.disposables.remove(this.upstream);
                this.disposables.dispose();
                this.downstream.onError(e);
                return;
            }
            // Errors arriving after a winner go to the global RxJavaPlugins handler.
            RxJavaPlugins.onError(e);
        }
    }
}
