/*
 * Callback for CustomTabsSessionWrapper events that forwards only tracked ones. Only the event
 * name is consulted: it decides whether to forward and, after EventNameMapper.map, becomes the
 * payload of a fresh Bundle sent through the tracker's callback.
 */
package unnamed;

import android.os.Bundle;

public final class TrackedEventForwarder implements CustomTabsSessionWrapper.Callback {

    public final TrackedKeysFilter tracker;

    public TrackedEventForwarder(TrackedKeysFilter tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onEvent(String source, String eventName, Bundle bundle, long time) {
        // Events whose name is not in the tracked set are dropped. Matches are forwarded with code
        // 2 and their mapped name under "events".
        if (tracker.trackedKeys.contains(eventName)) {
            // A new Bundle is built for each forwarded event, so the incoming bundle is never
            // changed or passed on.
            Bundle forwarded = new Bundle();
            forwarded.putString("events", EventNameMapper.map(eventName));
            TrackedKeysFilter.getCallback(tracker).send(2, forwarded);
        }
    }
}
