/*
 * When a route arrives the presenter calls addPoints, then the start and end markers, then
 * showMarkers; it calls showMarkers again to recentre.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * The full-screen route map as its presenter drives it.
 */
public interface FullMapView {

    void setupActions();

    void close();

    void showMarkers(List<LatLng> coordinates);

    void showStartMarker(LatLng start);

    void showEndMarker(LatLng end);

    void addPoints(List<LatLng> mapPoints);

    void showSatelliteMap();

    void showStandardMap();
}
