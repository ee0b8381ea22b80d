/*
 * Finds a two-letter country code for the user and checks it against a configured country list.
 * When the notice configuration ignores country, construction leaves the code null. Otherwise it
 * first reverse-geocodes the device's cached network location, and only if that yields nothing
 * sends an asynchronous HTTP request whose callback writes the code later. Because of that
 * callback, countryCode may still be null right after construction, and isCountryAllowed reflects
 * whatever value is set at the moment it is called.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryCodeResolver {
    /**
     * Null when ignored, not yet resolved, or when both lookups fail; set synchronously by the
     * geocoder path or later by setCountryCode from the HTTP callback.
     */
    public String countryCode;
    public ConfigurationRepository config;

    public CountryCodeResolver(ConfigurationRepository config, Context context, final ConnectionStatus connectionStatus, final HttpRequestExecutor httpRequestExecutor) {
        this.config = config;

        if (this.config.getAppConfiguration().getNotice().ignoresCountry()) {
            this.countryCode = null;
            return;
        }

        resolveCountry(context, connectionStatus, httpRequestExecutor);
    }

    public final void resolveCountry(Context context, final ConnectionStatus connectionStatus, final HttpRequestExecutor httpRequestExecutor) {
        // A local geocoder result wins; the network request is made only when it returns null.
        countryCode = detectCountryFromLocation(context);
        if (countryCode == null) {
            requestCountryFromApi(connectionStatus, httpRequestExecutor);
        }
    }

    public final void requestCountryFromApi(ConnectionStatus connectionStatus, HttpRequestExecutor httpRequestExecutor) {
        // When offline no request is sent at all, so countryCode stays null and only a warning is
        // logged.
        if (connectionStatus.isConnected()) {
            final String url = "https://mobile-1410.api.privacy-center.org/locations/current";

            JsonCallback countryResponseHandler = new JsonCallback() {
                @Override
                public void onFailure(JSONObject error) {
                    // A failed request sets the code to null explicitly rather than leaving an
                    // earlier value.
                    CountryCodeResolver.setCountryCode(CountryCodeResolver.this, null);
                }

                @Override
                public void onSuccess(JSONObject resultJson) {
                    if (resultJson.has("country_code") && !resultJson.isNull("country_code")) {
                        try {
                            String code = resultJson.getString("country_code");
                            // Only values of exactly two characters are stored; any other length
                            // is dropped silently and the field keeps its prior value, e.g. "USA"
                            // is ignored.
                            if (code.length() == 2) {
                                CountryCodeResolver.setCountryCode(CountryCodeResolver.this, code);
                            }
                        } catch (JSONException e) {
                            AppLogger.error("Unable to get the country code from API response", e);
                        }
                    }
                }
            };

            httpRequestExecutor.getJson(url, countryResponseHandler);
        } else {
            AppLogger.warn("No connection to API server.");
        }
    }

    public final String detectCountryFromLocation(Context context) {
        try {
            // The lookup runs when either coarse or fine permission is granted; it is skipped only
            // when both are denied.
            if (ColorResolver.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
                    != android.content.pm.PackageManager.PERMISSION_GRANTED
                && ColorResolver.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                AppLogger.warn("Location permissions are not granted.(Manifest.permission.ACCESS_COARSE_LOCATION or Manifest.permission.ACCESS_FINE_LOCATION)");
            } else {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // Uses only the cached network-provider fix and requests no fresh location, so a
                // missing cache returns null.
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    Geocoder geocoder = new Geocoder(context);
                    // Asks for at most one address; geocoder errors fall into the catch below and
                    // the method returns null.
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses.size() > 0) {
                        Address address = addresses.get(0);
                        String code = address.getCountryCode();
                        if (code != null) {
                            return code;
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.warn("Unable to get the user country code from the device", e);
        }

        return null;
    }

    /**
     * Static setter used by the anonymous callback; returns the value it stored.
     */
    public static String setCountryCode(CountryCodeResolver resolver, String countryCode) {
        resolver.countryCode = countryCode;
        return countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public boolean isCountryAllowed() {
        // Matches the code exactly as stored, with no case normalisation; while the code is null
        // the outcome depends on how the configured collection handles a null lookup.
        return this.config.getCountryConfiguration().getCountries().contains(this.countryCode);
    }
}
