/*
 * Defers creating a map until both an activity and a map callback are known. attachActivity and
 * getMapAsync each store their value and call initMap, which proceeds only once both are present
 * and getDelegate() is still null. Overlays added while no delegate exists are queued in
 * pendingOverlays. They are applied right after the callback receives the new MapHolder.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MapDelegate extends DelegateBase<MapHolder> {

    public Activity activity;
    public final Fragment fragment;
    public final List<MapOverlay> pendingOverlays = new ArrayList<>();
    public MapCallback<MapHolder> callback;

    public MapDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    public static void attachActivity(MapDelegate delegate, Activity activity) {
        delegate.activity = activity;
        delegate.initMap();
    }

    @Override
    public final void getMapAsync(MapCallback<MapHolder> callback) {
        this.callback = callback;
        initMap();
    }

    public final void initMap() {
        Activity activity = this.activity;
        if (activity == null) return;
        MapCallback<MapHolder> callback = this.callback;
        if (callback == null) return;
        if (getDelegate() != null) return;
        try {
            MapsInitializer.initialize(activity);
            MapViewDelegate mapViewDelegate = MapsFactory.getInstance(activity)
                    .createMapViewDelegate(ObjectWrapper.wrap(activity));
            // A null map view delegate ends the attempt without invoking the callback, and queued
            // overlays stay queued.
            if (mapViewDelegate == null) return;

            callback.onMapReady(new MapHolder(fragment, mapViewDelegate));
            // Overlays added before the map was ready are applied now
            for (MapOverlay pendingOverlay : pendingOverlays) {
                getDelegate().addOverlay(pendingOverlay);
            }
            pendingOverlays.clear();
        } catch (RemoteException e) {
            // RemoteException is rethrown as an unchecked exception, while a missing Play services
            // install is swallowed, which leaves the callback uncalled.
            throw new RuntimeRemoteException(e);
        } catch (GooglePlayServicesNotAvailableException ignored) {
        }
    }

    /**
     * The overlay is queued when no delegate exists yet.
     */
    public final void addOverlay(MapOverlay overlay) {
        if (getDelegate() != null) {
            getDelegate().addOverlay(overlay);
        } else {
            pendingOverlays.add(overlay);
        }
    }
}
