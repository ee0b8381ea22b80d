/*
 * Passes each logged analytics event straight to an AnalyticsEventListener.
 */
package unnamed;

import android.os.Bundle;

public final class EventForwarder extends EventListenerStub {
  public final AnalyticsEventListener delegate;

  public EventForwarder(AnalyticsEventListener delegate) {
    this.delegate = delegate;
  }


  @Override
  public final void logEvent(String origin, String name, Bundle params, long timestamp) {
    delegate.onEvent(origin, name, params, timestamp);
  }

  @Override
  public final int getDelegateIdentity() {
    // This is the identity hash of the wrapped listener, not of the forwarder, so two forwarders
    // around the same listener report the same value.
    return System.identityHashCode(this.delegate);
  }
}
