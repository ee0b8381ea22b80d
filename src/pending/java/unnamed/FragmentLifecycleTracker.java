/*
 * Logs fragment lifecycle events at most once per event bit per fragment, using single-bit event
 * codes from 1 to 64 that getEventName turns into names. reportChildEvent is the entry point. When
 * tracking is enabled, it skips events already in the child's reported flags and records the
 * mapped flag. It then forwards the event to a host that is itself a TrackedFragment, and logs the
 * child's event. Each fragment carries its own reported-flags state, which both report methods
 * read and extend.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentLifecycleTracker {
    
    public static final FragmentLifecycleTracker INSTANCE = new FragmentLifecycleTracker();

    // Events below 16 are the ones up to and including resume.
    public final int mapLifecycleFlag(int lifecypleEvent) {
        if (lifecypleEvent < 16) {
            return LifecycleFlags.mapEarlyFlag(lifecypleEvent);
        }
        // Values below 16 go through mapEarlyFlag, 16 maps to itself, and anything above 16 goes
        // through mapLateFlag.
        return (lifecypleEvent != 16) ? LifecycleFlags.mapLateFlag(lifecypleEvent) : 16;
    }

    public final String getResumedEventName(TrackedFragment fragment) {
        String eventName = null;
        if (fragment.isDialogFragment()) {
            eventName = "DIALOG_FRAGMENT_RESUMED";
        }
        return (eventName != null) ? eventName : "FRAGMENT_RESUMED";
    }

    public final void reportParentEvent(int lifecycleEvent, TrackedFragment parent) {
        Intrinsics.checkNotNullParameter(parent,"parent");
        // Only events below 16 whose bit is not yet set are reported for the parent; for example
        // event 4 with parent flags 5 (binary 101) returns here because 5 & 4 is 4.
        if ((parent.getReportedFlags() & lifecycleEvent) != 0 || lifecycleEvent >= 16) {
            return;
        }
        // Flags are added before the name lookup, so they are recorded even when getEventName
        // returns null and nothing is logged.
        parent.addReportedFlags(mapLifecycleFlag(lifecycleEvent));
        final String eventName = getEventName(lifecycleEvent, parent);
        if (eventName != null) {
            EventLogger.getInstance().logLifecycleEvent(eventName, parent.getEventSubject(), parent.getEventDetails(), null);
        }
    }

    public final void reportChildEvent(
            int lifecycleEvent, TrackedFragment child, FragmentHost parent) {
        Intrinsics.checkNotNullParameter(child,"child");
        Intrinsics.checkNotNullParameter(parent,"parent");
        
        if (!LifecycleFlags.isTrackingEnabled()) {
            return;
        }
        // Skips an event whose bit is already in the child's flags; unlike the parent path, events
        // of 16 and above are still reported for the child.
        if ((child.getReportedFlags() & lifecycleEvent) > 0) {
            return;
        }
        child.addReportedFlags(mapLifecycleFlag(lifecycleEvent));

        // A host that is not a TrackedFragment gets no parent report at all.
        final TrackedFragment parentFragment = (parent instanceof TrackedFragment)
                ? (TrackedFragment) parent
                : null;
        
        if (parentFragment != null) {
            // The parent is handled before the child's own event is logged, so when both log, the
            // parent's entry comes first.
            INSTANCE.reportParentEvent(lifecycleEvent, parentFragment);
        }

        final String eventName = getEventName(lifecycleEvent, child);
        if (eventName != null) {
            EventLogger.getInstance().logLifecycleEvent(eventName, child.getEventSubject(), child.getEventDetails(), null);
        }
    }

    /**
     * Only the seven single-bit codes 1 through 64 have names; any other value, such as the
     * combined bits 3, yields null and the callers log nothing.
     */
    public final String getEventName(int event, TrackedFragment fragment) {
        String eventName = null;
        switch (event) {
            case 1:
                eventName = "FRAGMENT_ATTACHED";
                break;
            case 2:
                eventName = "FRAGMENT_VIEW_CREATED";
                break;
            case 4:
                eventName = "FRAGMENT_STARTED";
                break;
            case 8:
                eventName = getResumedEventName(fragment);
                break;
            case 16:
                eventName = "FRAGMENT_PAUSED";
                break;
            case 32:
                eventName = "FRAGMENT_STOPPED";
                break;
            case 64:
                eventName = "FRAGMENT_DETACHED";
                break;
        }
        return eventName;
    }
}
