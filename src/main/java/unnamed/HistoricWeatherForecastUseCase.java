/*
 * Turns the phone's last known location into a DeviceSettingsData. execute takes the Single from
 * LocationHelper and maps each location through toCity, which asks the Geocoder for one address
 * there.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.torrodex.decathlonconnect.data.model.settings.LocationType;
import com.torrodex.decathlonconnect.dependencies.location.NoLocationFoundException;

import java.util.List;

import io.reactivex.Single;

/**
 * The weather location found from the phone's position: its last known location, named after the
 * city the geocoder finds there.
 */
public final class HistoricWeatherForecastUseCase {

    public final LocationHelper locationHelper;

    public HistoricWeatherForecastUseCase(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    /**
     * Fails when no location is known or the geocoder finds no place there.
     */
    public Single<DeviceSettingsData> execute() {
        // An exception thrown by toCity inside map ends the Single with that error instead of a
        // value.
        return locationHelper.getLastLocation().map(this::toCity);
    }

    public DeviceSettingsData toCity(Location location) throws Exception {
        List<Address> addresses = new Geocoder(locationHelper.context)
                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        if (addresses == null || addresses.isEmpty()) {
            throw new NoLocationFoundException("No place found at the phone's location");
        }
        Address address = addresses.get(0);
        return new DeviceSettingsData(LocationType.GEOLOCATION, address.getLocality(), address.getCountryName(),
                location.getLatitude(), location.getLongitude());
    }
}
