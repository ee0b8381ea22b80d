/*
 * RxJava Maybe that runs a completable first and subscribes to the maybe source only when the
 * completable completes. SubscribeOnObserver watches the completable and is itself the one
 * Disposable that downstream receives. DownstreamObserver then forwards the source's signals and
 * swaps the source's Disposable into that same reference. Disposing downstream therefore cancels
 * whichever phase is running.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source once the completable source has completed.
 * @param <T>
 */
public final class MaybeDelayWithCompletable<T> extends Maybe<T> {
  public final MaybeSource<T> source;
  /**
   * The completable that is run before the source.
   */
  public final CompletableSource subscriber;

  @Override
  public void subscribeActual(MaybeObserver<? super T> observer) {
    // The source is not subscribed until this completable completes.
    this.subscriber.subscribe(new SubscribeOnObserver<>(observer, this.source));
  }

  public MaybeDelayWithCompletable(MaybeSource<T> source, CompletableSource subscriber) {
    this.source = source;
    this.subscriber = subscriber;
  }

  /**
   * Observes the completable phase and holds its Disposable, which is handed downstream as the
   * handle for the whole chain.
   */
  public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements
          CompletableObserver, Disposable {

    public final MaybeObserver<? super T> downstream;
    public final MaybeSource<T> source;

    @Override
    public boolean isDisposed() {
      // True once dispose() has put the disposed marker in the reference, in either phase.
      return DisposableHelper.isDisposed(this.get());
    }

    @Override
    public void dispose() {
      DisposableHelper.dispose(this);
    }

    @Override
    public void onSubscribe(Disposable d) {
      // setOnce accepts only the first Disposable; a second one is disposed and reported as a
      // protocol error, and downstream is not called again.
      if (DisposableHelper.setOnce(this, d)) {
        this.downstream.onSubscribe(this);
      }

    }

    @Override
    public void onError(Throwable e) {
      // A completable error goes downstream and the source is never subscribed.
      this.downstream.onError(e);
    }

    @Override
    public void onComplete() {
      // This observer is passed on as the upstream reference, so one AtomicReference serves both
      // phases and dispose() acts on whatever it currently holds.
      this.source.subscribe(new DownstreamObserver<>(this, this.downstream));
    }

    public SubscribeOnObserver(MaybeObserver<? super T> downstream, MaybeSource<T> source) {
      super();
      this.downstream = downstream;
      this.source = source;
    }

  }

  /**
   * Forwards every source signal to downstream unchanged.
   */
  public static final class DownstreamObserver<T> implements MaybeObserver<T> {
    public final AtomicReference<Disposable> upstream;
    public final MaybeObserver<? super T> downstream;

    @Override
    public void onSubscribe(Disposable d) {
      // replace swaps in the source's Disposable without disposing the completable's finished one;
      // if the reference is already disposed, d is disposed instead.
      DisposableHelper.replace(this.upstream, d);
    }

    @Override
    public void onSuccess(T t) {
      this.downstream.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
      this.downstream.onError(e);
    }

    @Override
    public void onComplete() {
      this.downstream.onComplete();
    }

    public DownstreamObserver(AtomicReference<Disposable> upstream, MaybeObserver<? super T> downstream) {
      super();
      this.upstream = upstream;
      this.downstream = downstream;
    }

  }
}
