/*
 * Delivers a single LocationAvailability value to a listener through the Notifier callback,
 * casting the listener to LocationAvailabilityListener. Listener failure is ignored, and the
 * wrapper argument is not kept.
 */
package unnamed;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityNotifier implements ListenerHandle.Notifier {
    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(LocationCallbackWrapper wrapper, LocationAvailability locationAvailability) {
        this.availability = locationAvailability;
    }

    @Override
    public final void notifyListener(Object obj) {
        ((LocationAvailabilityListener) obj).onLocationAvailability(this.availability);
    }

    @Override
    public final void onListenerFailed() {
    }
}
