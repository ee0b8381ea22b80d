/*
 * Wraps a SupportMapFragment: the caller places getFragment() in a layout, then calls loadMap.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * A map fragment to place in a screen's container; loadMap hands the loaded map on as a
 * MapController once the fragment has it.
 */
public class MapFragmentWrapper {

    public final SupportMapFragment fragment;

    public MapFragmentWrapper(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void loadMap(OnMapReadyListener listener) {
        // getMapAsync answers on the main thread once the map is ready, and each loadMap call
        // builds a new MapController.
        fragment.getMapAsync(googleMap -> listener.onMapReady(new MapController(googleMap)));
    }

    public interface OnMapReadyListener {
        void onMapReady(MapController mapController);
    }
}
