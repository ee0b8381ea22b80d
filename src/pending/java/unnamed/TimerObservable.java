package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits a single 0L on the given scheduler after the given delay, then completes.
 */
public final class TimerObservable extends Observable<Long> {
   
   public final long delay;
   public final TimeUnit unit;
   public final SchedulerProvider scheduler;
   
   public TimerObservable(long delay, TimeUnit unit, SchedulerProvider scheduler) {
      this.delay = delay;
      this.unit = unit;
      this.scheduler = scheduler;
   }
   
   @Override
   public void subscribeActual(io.reactivex.Observer<? super Long> observer) {
      // The task is handed to the observer before scheduling so a dispose during onSubscribe
      // prevents the emission.
      TimerTask2 scheduled = new TimerTask2(observer);
      observer.onSubscribe(scheduled);
      // Stores the scheduled handle only if the task was not already disposed; otherwise the
      // handle is disposed instead.
      scheduled.replace(scheduler.schedule(scheduled, delay, unit));
   }
   
   /**
    * Execute the delayed completion of an observer.
    */
   public static final class TimerTask2 extends AtomicReference<Disposable> implements Disposable, Runnable {
      
      public final io.reactivex.Observer<? super Long> observer;
      
      /**
       * Creates the task.
       *
       * @param observer The observer.
       */
      public TimerTask2(io.reactivex.Observer<? super Long> observer) {
         this.observer = observer;
      }
      
      /**
       * Replace the current resource with an other one.
       *
       * @param disposable A disposable.
       */
      public void replace(Disposable disposable) {
         DisposableHelper.trySet(this, disposable);
      }
      
      @Override
      public void dispose() {
         DisposableHelper.dispose(this);
      }
      
      @Override
      public boolean isDisposed() {
         return get() == DisposableHelper.DISPOSED;
      }
      
      @Override
      public void run() {
         // A disposed task emits nothing, so cancelling before the delay elapses suppresses both
         // onNext and onComplete.
         if (!isDisposed()) {
            observer.onNext(0L);
            // Drops the scheduler handle before completing, so isDisposed stays false yet a later
            // dispose has nothing to cancel.
            lazySet(EmptyDisposable.INSTANCE);
            observer.onComplete();
         }
      }
   }
}
