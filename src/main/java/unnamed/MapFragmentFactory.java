/*
 * Shared factory that getInstance builds lazily on first call. Each create call makes a new
 * SupportMapFragment with liteMode set in its options, wrapped for the caller.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * Makes the map fragments of the sport screens: a lite map (a still picture of the map, for
 * previews) or a full interactive one.
 */
public class MapFragmentFactory {

    public static MapFragmentFactory instance;

    public static MapFragmentFactory getInstance() {
        if (instance == null) {
            instance = new MapFragmentFactory();
        }
        return instance;
    }

    public MapFragmentWrapper create(boolean liteMode) {
        return new MapFragmentWrapper(SupportMapFragment.newInstance(new GoogleMapOptions().liteMode(liteMode)));
    }
}
