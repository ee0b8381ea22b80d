/*
 * Turns a typed city name into selectable weather locations. execute wraps the platform Geocoder
 * lookup in a Single, keeps only addresses that have a locality and both coordinates, and marks
 * each result as a manual location.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;

import com.torrodex.decathlonconnect.data.model.settings.LocationType;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * The cities whose name matches what the user typed, to choose the weather location by hand.
 */
public final class WeatherForecastUseCase {

    /** How many cities one search offers at most. */
    public static final int MAX_RESULTS = 10;

    public final LocationHelper locationHelper;

    public WeatherForecastUseCase(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    /**
     * Nothing runs until subscription, and the geocoder lookup blocks the thread it is subscribed
     * on; an exception from the geocoder reaches the subscriber as an error.
     */
    public Single<List<DeviceSettingsData>> execute(String cityName) {
        return Single.fromCallable(() -> {
            List<Address> addresses = new Geocoder(locationHelper.context).getFromLocationName(cityName, MAX_RESULTS);
            List<DeviceSettingsData> cities = new ArrayList<>();
            // A null result from the geocoder yields an empty list rather than an error.
            if (addresses != null) {
                for (Address address : addresses) {
                    // Places without a name or coordinates can't be sent to the watch.
                    if (address.getLocality() != null && address.hasLatitude() && address.hasLongitude()) {
                        // The country name is passed on as the address gives it and may be null.
                        // With 10 addresses of which 3 lack a locality, 7 cities come back, in
                        // geocoder order.
                        cities.add(new DeviceSettingsData(LocationType.MANUAL, address.getLocality(),
                                address.getCountryName(), address.getLatitude(), address.getLongitude()));
                    }
                }
            }
            return cities;
        });
    }
}
