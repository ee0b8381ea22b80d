/*
 * Makes signals that arrive from several threads reach the wrapped subject one at a time. The
 * caller that sets emitting under the lock delivers directly. Callers that find emitting already
 * set add their signal to queue and return, and the delivering thread replays that queue in
 * drainLoop. Once onComplete or onError sets done, later onNext calls are dropped, onSubscribe
 * disposes its argument, and a second onError goes to RxJavaPlugins. Observers are forwarded to
 * the wrapped subject.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.NotificationLite;

public final class SerializedSubject<T> extends RxSubject<T> implements AppendOnlyList.Predicate<Object> {

    public final RxSubject<T> actual;

    /**
     * Guarded by this; true while one thread is delivering to actual.
     */
    public boolean emitting;

    /**
     * Created lazily with capacity 4 and set back to null each time drainLoop takes it.
     */
    public AppendOnlyList<Object> queue;

    /**
     * Volatile so that the first check in each signal method can skip the lock; it is checked
     * again inside the lock.
     */
    public volatile boolean done;

    public SerializedSubject(RxSubject<T> actual) {
        super();
        this.actual = actual;
    }

    /**
     * The queue is taken under the lock but replayed outside it, so other threads can keep adding
     * to a fresh queue. emitting is cleared only when the lock shows no queue, so no queued signal
     * is left behind.
     */
    public void drainLoop() {
        for (;;) {
            AppendOnlyList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            q.forEachWhile(this);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                AppendOnlyList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.m());
                return;
            }
            emitting = true;
        }
        actual.onComplete();
    }

    @Override
    public void onError(final Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                done = true;
                if (emitting) {
                    AppendOnlyList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyList<Object>(4);
                        queue = q;
                    }
                    // The error entry is stored with setFirst instead of add.
                    q.setFirst(NotificationLite.error(t));
                    return;
                }
                reportError = false;
                emitting = true;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
        } else {
            actual.onError(t);
        }
    }

    @Override
    public void onNext(final T value) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.u(value));
                return;
            }
            emitting = true;
        }
        actual.onNext(value);
        drainLoop();
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (done) {
            d.dispose();
            return;
        }
        boolean isCancel;
        synchronized (this) {
            if (done) {
                isCancel = true;
            } else {
                if (emitting) {
                    AppendOnlyList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyList<Object>(4);
                        queue = q;
                    }
                    q.add(NotificationLite.n(d));
                    return;
                }
                emitting = true;
                isCancel = false;
            }
        }
        if (isCancel) {
            d.dispose();
        } else {
            actual.onSubscribe(d);
            drainLoop();
        }
    }

    @Override
    public void subscribeActual(RxObserver<? super T> observer) {
        actual.subscribe(observer);
    }

    /**
     * drainLoop passes this method to forEachWhile as the predicate, and it hands each queued
     * entry and actual to NotificationLite.k.
     */
    @Override
    public boolean test(Object value) {
        return NotificationLite.k(value, actual);
    }
}
