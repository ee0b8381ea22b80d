/*
 * Publisher that only signals onSubscribe with an empty subscription and emits no values,
 * completion or error.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

public final class EmptyPublisher extends Publisher2<Object> {

  
  public static final Publisher2<Object> EMPTY = new EmptyPublisher();

  @Override
  public void subscribeActual(FlowableObserver<? super Object> s) {
    s.onSubscribe(EmptySubscription.INSTANCE);
  }

}
