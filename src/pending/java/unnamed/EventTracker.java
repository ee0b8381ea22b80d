/*
 * Passes an SDK state key to the shared EventDispatcher through a static entry point on a
 * singleton holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EventTracker {
  public static final EventTracker INSTANCE = new EventTracker();

  public static final void logEvent(SdkStateKey sdkStateKey) {
    Intrinsics.g(sdkStateKey, "event");
    EventDispatcher.INSTANCE.dispatch(sdkStateKey);
  }
}
