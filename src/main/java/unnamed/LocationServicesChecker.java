/*
 * Tells whether the GPS provider is enabled, using a LocationManager that is passed in or taken
 * from a Context by Companion.from.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

/**
 * Tells whether the phone's GPS provider is turned on.
 */
public final class LocationServicesChecker {

    /**
     * Shared factory, reached as LocationServicesChecker.Companion.from(context).
     */
    public static final Companion Companion = new Companion();

    public final LocationManager locationManager;

    public LocationServicesChecker(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    public boolean isGpsEnabled() {
        // A null LocationManager, which getSystemService can return, reads as GPS off.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static final class Companion {

        public LocationServicesChecker from(Context context) {
            return new LocationServicesChecker((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        }
    }
}
