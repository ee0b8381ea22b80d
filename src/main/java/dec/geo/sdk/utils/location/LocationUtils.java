/*
 * Converts an Android Location into a map of fixed-point payload values keyed by
 * ConfigPayloadIdentifier names. Latitude and longitude are stored as absolute values scaled by
 * 10^7 and truncated to int, with separate 0/1 sign flags, and LOCATION_DATA is fixed at 0.
 */
package dec.geo.sdk.utils.location;

import android.location.Location;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;

import java.util.HashMap;

public abstract class LocationUtils {


    public static HashMap<String, Object> getLocationDetails(Location mCurrentLocation) {
        Double latitude = mCurrentLocation.getLatitude();
        Integer latSign = 0;
        if (latitude < 0.0) {
            latSign = 1;
        }
        Double longitude = mCurrentLocation.getLongitude();
        Integer longSign = 0;
        if (longitude < 0.0) {
            longSign = 1;
        }
        // Example: a latitude of -12.5 gives latSign 1 and latitudeInt 125000000. The largest
        // magnitude, 180 * 10^7, still fits in an int.
        Integer latitudeInt = (int) (Math.abs(mCurrentLocation.getLatitude()) * Math.pow(10, 7));
        Integer longitudeInt = (int) (Math.abs(mCurrentLocation.getLongitude() * Math.pow(10, 7)));

        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put(ConfigPayloadIdentifier.LOCATION_LATITUDE.name(), latitudeInt);
        hashMap.put(ConfigPayloadIdentifier.LOCATION_LONGITUDE.name(), longitudeInt);
        hashMap.put(ConfigPayloadIdentifier.LATITUDE_SIGN.name(), latSign);
        hashMap.put(ConfigPayloadIdentifier.LONGITUDE_SIGN.name(), longSign);
        hashMap.put(ConfigPayloadIdentifier.LOCATION_DATA.name(), 0);

        return hashMap;
    }
}
