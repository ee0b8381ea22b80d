/*
 * Handles a dismiss event for its ActivityHub. It records the event and hands the hub's current
 * activity to each pending callback. It then empties the callback list and clears the hub's
 * current activity.
 */
package unnamed;

import java.util.Iterator;

public final class HandlerDismissListener implements DismissHandler {
  public final ActivityHub owner;

  public HandlerDismissListener(ActivityHub owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onDismiss(DismissEvent dismissEvent) {
    ActivityHub.setLastDismissEvent(this.owner, dismissEvent);
    Iterator callbacks = ActivityHub.getCallbacks(this.owner).iterator();

    while (callbacks.hasNext()) {
      ActivityHub.ActivityCallback callback = (ActivityHub.ActivityCallback) callbacks.next();
      // Every callback gets the same activity, because it is read before the hub's activity is set
      // to null below.
      callback.onActivityAvailable(ActivityHub.getActivity(this.owner));
    }

    // The list is cleared only after the loop, so it is not changed during iteration and no
    // callback runs on a later dismiss.
    ActivityHub.getCallbacks(this.owner).clear();
    ActivityHub.setCurrentActivity(this.owner, null);
  }

}
