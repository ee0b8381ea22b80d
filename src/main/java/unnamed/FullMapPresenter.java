/*
 * Keeps the route points and the satellite flag for a full map screen and turns clicks into calls
 * on the attached FullMapView. attachView must come first: until a view is attached, setMarkers
 * only stores the points and the clicks only change state. The point list belongs to the
 * presenter, so later changes to the caller's list don't reach it.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the full-screen route map: draws the route with its start and end, fits it on
 * screen, centres back on it and switches between the standard and the satellite map.
 */
public class FullMapPresenter {

    public FullMapView view;
    public final List<LatLng> points = new ArrayList<>();
    public boolean satellite = false;

    public void attachView(FullMapView view) {
        this.view = view;
        // setupActions runs on every attach, including a repeat attach of the same view.
        view.setupActions();
    }

    public void setMarkers(List<LatLng> mapItems) {
        // The old route is dropped even when the new list is null or empty, and onCenterClicked
        // then does nothing.
        points.clear();
        if (mapItems != null) {
            points.addAll(mapItems);
        }
        // Points set before attachView are kept but not drawn; attachView itself does not draw
        // them.
        if (view == null || points.isEmpty()) {
            return;
        }
        view.addPoints(points);
        // With a single point, the start and end markers sit on the same spot, e.g. points [A]
        // gives start A and end A.
        view.showStartMarker(points.get(0));
        view.showEndMarker(points.get(points.size() - 1));
        view.showMarkers(points);
    }

    public void onCloseClicked() {
        if (view != null) {
            view.close();
        }
    }

    public void onCenterClicked() {
        if (view != null && !points.isEmpty()) {
            view.showMarkers(points);
        }
    }

    /**
     * Toggles the satellite map. Changing the map type keeps the camera, so the centre the view
     * passes needs no move.
     */
    public void onSatelliteClicked(LatLng center) {
        // The flag flips even with no view attached, and attachView does not reapply it.
        satellite = !satellite;
        if (view == null) {
            return;
        }
        if (satellite) {
            view.showSatelliteMap();
        } else {
            view.showStandardMap();
        }
    }
}
