/*
 * Forwards map operations to a MapDelegate and turns each RemoteException the delegate throws into
 * an unchecked RuntimeRemoteException. Delegate results are wrapped: markers, polylines and UI
 * settings come back as MapMarker, MapPolyline and MapUiSettings. Listeners are passed to the
 * delegate through bridge objects built with this wrapper. Option arguments go through
 * AnalyticsClient.checkNotNull with a message before the delegate is called.
 */
package unnamed;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public class GoogleMapWrapper {

    public final MapDelegate delegate;
    public MapUiSettings uiSettings;

    public GoogleMapWrapper(@RecentlyNonNull MapDelegate delegate) {
        this.delegate = AnalyticsClient.checkNotNull(delegate);
    }

    @RecentlyNullable
    public final MapMarker addMarker(@RecentlyNonNull MarkerSettings options) {
        try {
            AnalyticsClient.checkNotNull(options, "MarkerOptions must not be null.");
            MarkerHandle markerHandle = delegate.addMarker(options);
            if (markerHandle != null) {
                return new MapMarker(markerHandle);
            }

            return null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @RecentlyNonNull
    public final MapPolyline addPolyline(@RecentlyNonNull PolylineSettings options) {
        try {
            AnalyticsClient.checkNotNull(options, "PolylineOptions must not be null");
            return new MapPolyline(this.delegate.addPolyline(options));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final int getMapType() {
        try {
            return this.delegate.getMapType();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @RecentlyNonNull
    public final MapUiSettings getUiSettings() {
        try {
            // The settings wrapper is built on the first call and reused. If a RemoteException
            // occurs during that first build, the cache stays empty and the next call tries again.
            if (this.uiSettings == null) {
                this.uiSettings = new MapUiSettings(this.delegate.getUiSettings());
            }

            return this.uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void moveCamera(@RecentlyNonNull CameraUpdateAction update) {
        try {
            AnalyticsClient.checkNotNull(update, "CameraUpdate must not be null.");
            // The delegate receives the update's wrapped inner object, not the CameraUpdateAction
            // itself.
            delegate.moveCamera(update.getWrapped());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setMapType(int type) {
        try {
            this.delegate.setMapType(type);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMapClickListener(GoogleMapWrapper.OnMapClickListener listener) {
        try {
            // Null clears the listener on the delegate; any other value gets a new bridge on each
            // call.
            if (listener == null) {
                this.delegate.setOnMapClickListener(null);
            } else {
                this.delegate.setOnMapClickListener(new MapClickListenerBridge(this, listener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setOnMapLoadedCallback(GoogleMapWrapper.OnMapLoadedCallback callback) {
        try {
            // Same pattern as the click listener: null unregisters, and anything else is wrapped
            // in a new bridge.
            if (callback == null) {
                this.delegate.setOnMapLoadedCallback(null);
            } else {
                this.delegate.setOnMapLoadedCallback(new MapLoadedCallbackBridge(this, callback));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(@RecentlyNonNull LatLng latLng);
    }
}
