/*
 * Reads the phone's last location and its address as RxJava Singles, and tells whether location is
 * turned on in settings. Single.fromCallable runs each lookup only when the Single is subscribed,
 * on the subscribing thread. The Context given at construction is used for every call.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.torrodex.decathlonconnect.dependencies.location.NoLocationFoundException;

import io.reactivex.Single;

import java.util.List;

/**
 * The phone's last known location, sent to the watches that show weather and sun times.
 */
public class LocationHelper {

    public final Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * The most recent location any provider knows; fails with NoLocationFoundException when none
     * knows one, and with SecurityException when the location permission is missing.
     */
    public Single<Location> getLastLocation() {
        return Single.fromCallable(() -> {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            if (locationManager != null) {
                // getProviders(true) lists only enabled providers; the newest cached fix by
                // getTime() wins, e.g. fixes at times 1000 and 2000 pick the one at 2000.
                for (String provider : locationManager.getProviders(true)) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            }
            if (best == null) {
                throw new NoLocationFoundException("No last known location");
            }
            return best;
        });
    }

    /**
     * The address the geocoder gives for the location; fails with NoLocationFoundException when it knows none.
     */
    public Single<Address> reverseGeocode(Location location) {
        return Single.fromCallable(() -> {
            // Geocoder.getFromLocation blocks during the lookup and may throw IOException, which
            // the Single delivers as its error; at most one address is asked for.
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                throw new NoLocationFoundException("No address for the location");
            }
            return addresses.get(0);
        });
    }

    /**
     * Whether the location of the phone is turned on in its settings.
     */
    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as turned off.
        return locationManager != null && androidx.core.location.LocationManagerCompat.isLocationEnabled(locationManager);
    }
}
