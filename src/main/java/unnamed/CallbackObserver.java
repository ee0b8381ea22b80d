/*
 * Adapts four callbacks into an RxJava Observer that is also its own Disposable. The upstream
 * Disposable lives in the AtomicReference this class extends: onSubscribe stores it once, dispose
 * swaps in the DISPOSED marker, and onComplete or onError set that marker before running their
 * callback, so later signals are ignored. A throwing onNext or onSubscribe callback cancels
 * upstream and is rerouted through onError, while failures inside terminal callbacks go to the
 * global RxJavaPlugins handler.
 */
package unnamed;

import io.reactivex.Observer;

import io.reactivex.functions.Action;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
   public final Consumer<? super T> onNextConsumer;
   public final Consumer<? super Throwable> onErrorConsumer;
   public final Action onCompleteAction;
   public final Consumer<? super Disposable> onSubscribeConsumer;

   public CallbackObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Consumer<? super Disposable> onSubscribe) {
      this.onNextConsumer = onNext;
      this.onErrorConsumer = onError;
      this.onCompleteAction = onComplete;
      this.onSubscribeConsumer = onSubscribe;
   }

   @Override
   public void dispose() {
      DisposableHelper.dispose(this);
   }

   @Override
   public boolean isDisposed() {
      return this.get() == DisposableHelper.DISPOSED;
   }

   @Override
   public void onComplete() {
      if (!this.isDisposed()) {
         // Marked before the callback runs, so a signal arriving from inside the callback is
         // already ignored.
         this.lazySet(DisposableHelper.DISPOSED);

         try {
            this.onCompleteAction.run();
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            RxJavaPlugins.onError(error);
         }
      }

   }

   @Override
   public void onError(Throwable e) {
      if (this.isDisposed()) {
         // An error arriving after termination or disposal is not dropped but sent to the global
         // handler.
         RxJavaPlugins.onError(e);
      } else {
         this.lazySet(DisposableHelper.DISPOSED);

         try {
            this.onErrorConsumer.accept(e);
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            // Both the original error and the one thrown by the error callback are reported
            // together.
            CompositeException ex = new CompositeException(e, error);
            RxJavaPlugins.onError(ex);
         }
      }

   }

   @Override
   public void onNext(T value) {
      if (!this.isDisposed()) {
         try {
            this.onNextConsumer.accept(value);
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            // Cancels upstream first, then onError marks this observer disposed and hands the
            // failure to the error callback.
            this.get().dispose();
            this.onError(error);
         }
      }

   }

   @Override
   public void onSubscribe(Disposable d) {
      if (DisposableHelper.setOnce(this, d)) {
         try {
            // The callback receives this observer, not the raw upstream, so it can cancel through
            // dispose.
            this.onSubscribeConsumer.accept(this);
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            d.dispose();
            this.onError(error);
         }
      }

   }
}
