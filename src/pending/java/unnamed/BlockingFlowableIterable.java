package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Iterable that blocks until the source provides the next item.
 *
 * @param <T> the value type.
 */
public final class BlockingFlowableIterable<T> implements Iterable<T> {
  public final ObservableSource<T> source;

  public BlockingFlowableIterable(ObservableSource<T> source) {
    this.source = source;
  }

  @Override
  public Iterator<T> iterator() {
    BlockingFlowableIterator<T> it = new BlockingFlowableIterator<>();

    // Every call to iterator makes a new subscription; materialized events bring errors and
    // completion through onNext.
    Observable.wrap(source)
        .materialize()
        .subscribe(it);

    return it;
  }

  /**
   * An observer that keeps the latest event
   * and offers a blocking Iterator interface to consume it at a
   * consumer-controlled phase.
   *
   * @param <T> The upstream value type.
   */
  public static final class BlockingFlowableIterator<T> extends DisposableEventObserver<EventNotification<T>>
      implements Iterator<T> {

    public final Semaphore semaphore = new Semaphore(0);

    public final AtomicReference<EventNotification<T>> nextValue = new AtomicReference<>();

    // iterator-only
    public EventNotification<T> current;

    @Override
    public void onNext(EventNotification<T> args) {
      // Only the latest notification is kept, and a permit is released only when the slot was
      // empty, so an unread value is overwritten by a newer one.
      if (nextValue.getAndSet(args) == null) {
        semaphore.release();
      }
    }

    @Override
    public void onError(Throwable e) {
      RxJavaPlugins.onError(e);
    }

    @Override
    public void onComplete() {
      // completion arrives as a notification through onNext
    }

    @Override
    public boolean hasNext() {
      // A stored error is thrown again on every later hasNext call.
      if (current != null && current.isError()) {
        throw ErrorWrapping.wrapOrThrow(current.getError());
      }
      if (current == null) {
        try {
          BlockingCheck.verifyNonBlocking();
          semaphore.acquire();

          EventNotification<T> n = nextValue.getAndSet(null);
          current = n;
          if (n.isError()) {
            throw ErrorWrapping.wrapOrThrow(n.getError());
          }
        } catch (InterruptedException ex) {
          // Interruption disposes the subscription and stores the error, so later hasNext calls
          // throw as well.
          dispose();

          // treat interruption as a cancellation
          current = EventNotification.ofError(ex);

          throw ErrorWrapping.wrapOrThrow(ex);
        }
      }
      return current.isValue();
    }

    @Override
    public T next() {
      if (hasNext()) {
        T obj = current.getValue();
        // Clearing current makes the next hasNext wait for a new notification.
        current = null;
        return obj;
      }
      throw new NoSuchElementException();
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException("Read-only iterator.");
    }
  }
}
