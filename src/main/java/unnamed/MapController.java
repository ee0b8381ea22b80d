/*
 * Thin wrapper over one GoogleMap that screens call instead of the map itself. Most methods pass
 * straight through to the map. The class adds a null-tolerant marker removal, bounds fitting over
 * a list of points, and one growing route polyline, kept in the route field until clear() drops it
 * along with everything else.
 */
package unnamed;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

/**
 * The app's map: a loaded GoogleMap with the calls the sport details screen and its full-screen
 * map make on it. Route points are appended to one polyline, drawn as they come.
 */
public class MapController {

    public final GoogleMap map;
    /**
     * Null until the first route point and again after clear(); addRoutePoint creates the polyline
     * lazily.
     */
    public Polyline route;

    public MapController(GoogleMap map) {
        this.map = map;
    }

    public Marker addMarker(MarkerOptions options) {
        return map.addMarker(options);
    }

    public void removeMarker(Marker marker) {
        // A null marker is ignored, so callers can pass one they never set.
        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * Moves the camera so every coordinate shows, with padding pixels around them; an empty list
     * leaves the camera where it is.
     */
    public void fitBounds(List<LatLng> coordinates, int padding) {
        if (coordinates == null || coordinates.isEmpty()) {
            return;
        }
        // Every point widens the bounds; e.g. points at latitudes 1 and 3 give a box from 1 to 3
        // before padding.
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng coordinate : coordinates) {
            bounds.include(coordinate);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), padding));
    }

    /**
     * Removes the route and every marker.
     */
    public void clear() {
        map.clear();
        // map.clear() has already removed the polyline, so the field is reset and the next
        // addRoutePoint starts a new one.
        route = null;
    }

    public void addRoutePoint(LatLng point) {
        if (route == null) {
            route = map.addPolyline(new PolylineOptions().add(point));
        } else {
            // getPoints returns a snapshot, so the new point shows only after setPoints; the whole
            // line is redrawn on each point.
            List<LatLng> points = route.getPoints();
            points.add(point);
            route.setPoints(points);
        }
    }

    public void setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback callback) {
        map.setOnMapLoadedCallback(callback);
    }

    public void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
        map.setOnMapClickListener(listener);
    }

    public UiSettings getSettings() {
        return map.getUiSettings();
    }

    /**
     * GoogleMap's types: 1 standard, 2 satellite.
     */
    public void setMapType(int type) {
        map.setMapType(type);
    }

    public LatLng getCenter() {
        return map.getCameraPosition().target;
    }
}
