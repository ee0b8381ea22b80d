/*
 * Runs an ObservableSource to its end while blocking the calling thread. One form ignores items
 * and rethrows any error after termination. The other hands every notification to callbacks on the
 * caller's thread: a QueueObserver fills a queue, and the loop drains it until a terminal
 * notification, the dispose sentinel or disposal.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.ObservableSource;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.util.NotificationLite;

import java.util.concurrent.LinkedBlockingQueue;

public final class BlockingSubscribe {
    public static <T> void blockingSubscribe(ObservableSource<? extends T> source) {
        ErrorLatch latch = new ErrorLatch();
        // The latch is both the error and the completion handler, so it records any error and
        // releases the wait when the source terminates.
        CallbackObserver cb = new CallbackObserver<>(Functions.emptyConsumer(), latch, latch, Functions.emptyConsumer());
        source.subscribe(cb);
        BlockingHelper.awaitForComplete(latch, cb);
        Throwable e = latch.error;
        if (e != null) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    public static <T> void blockingSubscribeWithActions(ObservableSource<? extends T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        ObjectHelper.requireNonNull(onNext, "onNext is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        CallbackObserver<T> subscriber = new CallbackObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());
        blockingConsume(source, subscriber);
    }

    public static <T> void blockingConsume(ObservableSource<? extends T> source, Observer<? super T> observer) {
        LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();
        QueueObserver<T> subscriber = new QueueObserver<>(queue);
        // The observer receives the queue subscriber before the source is subscribed, so it can
        // dispose it from the start.
        observer.onSubscribe(subscriber);
        source.subscribe(subscriber);
        // Deliver queued notifications on the calling thread until terminated or disposed
        while (!subscriber.isDisposed()) {
            // poll returns at once; the blocking take is used only when the queue is empty.
            Object o = queue.poll();
            if (o == null) {
                try {
                    o = queue.take();
                } catch (InterruptedException ex) {
                    // On interruption the upstream is disposed and the InterruptedException is
                    // delivered to the observer as its error.
                    subscriber.dispose();
                    observer.onError(ex);
                    return;
                }
            }
            if (subscriber.isDisposed()
                    || o == QueueObserver.DISPOSE_SENTINEL
                    || NotificationLite.acceptFull(o, observer)) {
                break;
            }
        }
    }
}
