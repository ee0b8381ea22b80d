/*
 * Subscribes to the source again each time it completes, forwarding every item downstream, until
 * it has been subscribed times times in total; Long.MAX_VALUE repeats without end. One
 * SubscriptionArbiter is handed downstream once, so the observer sees a single subscription across
 * all repeats.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import java.util.concurrent.atomic.AtomicInteger;

public final class RepeatOperator<T> extends AbstractFlowable<T, T> {
  public final long times;
  public RepeatOperator(Publisher2<T> source, long times) {
    super(source);
    this.times = times;
  }

  @Override
  public void subscribeActual(FlowableObserver<? super T> t) {
    SubscriptionArbiter sa = new SubscriptionArbiter(false);
    t.onSubscribe(sa);

    long c = times;
    // One subscription happens immediately, so the remaining count is times - 1; for times = 3,
    // completions see r = 2, 1, then 0, giving three subscriptions before onComplete.
    long r = c == Long.MAX_VALUE ? Long.MAX_VALUE : c - 1;

    RepeatSubscriber<T> rs = new RepeatSubscriber<>(t, r, sa, source);
    rs.drain();
  }

  public static final class RepeatSubscriber<T> extends AtomicInteger
      implements FlowableSubscriber<T> {
    public final FlowableObserver<? super T> downstream;

    public final SubscriptionArbiter arbiter;

    public final ObservableSource2<? extends T> source;

    public long remaining;

    public long produced;

    public RepeatSubscriber(FlowableObserver<? super T> actual, long count,
                     SubscriptionArbiter sa, ObservableSource2<? extends T> source) {
      this.downstream = actual;
      this.arbiter = sa;
      this.source = source;
      this.remaining = count;
    }

    @Override
    public void onSubscribe(FlowableSubscription s) {
      arbiter.setSubscription(s);
    }

    @Override
    public void onNext(T t) {
      produced++;
      downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
      downstream.onError(t);
    }

    @Override
    public void onComplete() {
      long r = remaining;
      if (r != Long.MAX_VALUE) {
        remaining = r - 1;
      }
      if (r != 0) {
        drain();
      } else {
        downstream.onComplete();
      }
    }

    // Resubscribes to the source, looping while further requests arrived during a subscription.
    public void drain() {
      // The AtomicInteger value counts pending drain requests; only the caller that raised it from
      // zero runs the loop.
      if (getAndIncrement() != 0) {
        return;
      }
      int missed = 1;

      final ObservableSource2<? extends T> source = this.source;
      final SubscriptionArbiter arbiter = this.arbiter;

      for (;;) {

        if (arbiter.isCancelled()) {
          return;
        }

        long e = produced;
        if (e != 0L) {
          produced = 0L;
          // Report the items emitted by the finished subscription to the arbiter before
          // subscribing again.
          arbiter.produced(e);
        }

        source.subscribe(this);

        // A synchronous source may complete inside subscribe and bump the counter; looping here
        // instead of recursing keeps the stack flat.
        missed = addAndGet(-missed);
        if (missed == 0) {
          break;
        }
      }
    }
  }
}
