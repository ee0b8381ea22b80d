/*
 * Calls that take a MapController draw on the map the presenter holds. The marker calls that
 * return a Marker take no map argument and hand back the marker, so the caller can later remove it
 * with removeMarker or removeMarkers. The rest set the header text and the tab, panel or toolbar
 * state.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.torrodex.decathlonconnect.data.model.Sports;

import java.util.List;

/**
 * The sport details screen as its presenter and its tabs drive it: header, tabs, sliding panel,
 * toolbar and the route map.
 */
public interface SportDetailsView {

    void addStartMarker(MapController map, LatLng latLng);

    void addEndMarker(MapController map, LatLng latLng);

    Marker addLocationMarker(LatLng latLng);

    Marker addSplitMarker(LatLng latLng, String index);

    void removeMarker(Marker marker);

    void removeMarkers(List<Marker> markers);

    void zoomOnCoordinates(MapController map, List<LatLng> locations);

    void drawPath(MapController map, List<LatLng> coordinates);

    void showSyncError();

    void openFullMap(List<LatLng> coordinates);

    void displayTitle(String title);

    void displayModel(String model);

    void displayDate(String date);

    void hideHeader();

    void showHeader();

    void collapsePanel();

    void displaySport(Sports.Sport selectedSport);

    void close();

    void showMap();

    void hideTabs();

    void showTabs(boolean enableStats, boolean enableSplits, boolean enableZones);

    void refreshPanelsLayout();

    void resetTabs();

    void disablePanelTouch();

    void enablePanelTouch();

    void disableToolbarActions();

    void shareImage(Uri shareUri);

    void openEdition(String activityId);

    void setMapFullScreen(boolean mapFullScreenShown);

    void configureMap(MapController map);

    /**
     * The presenter passes true after a successful share, and otherwise only when the loaded
     * activity is an ActivityFullLinkdataJSON.
     */
    void enableToolbarActions(boolean isOpenedFromHistory);
}
