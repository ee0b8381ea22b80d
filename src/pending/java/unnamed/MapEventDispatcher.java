/*
 * A dispatcher whose map, marker, shape, region, size, progress and touch callbacks all have empty
 * bodies. Its query methods return null or false. The only behaviour is keeping one
 * ActivityListener and handing events from dispatchEvent to it.
 */
package unnamed;

import android.view.MotionEvent;

public class MapEventDispatcher {
    public ActivityListener listener;

    public void onTileLoaded(hw5 tile) {
    }

    public void onTileFailed(hz5 tile) {
    }

    public void onOverlayTap(xv5 overlay) {
    }

    public void onOverlayDrag(yv5 overlay) {
    }

    public void onOverlayRelease(zv5 overlay) {
    }

    public void onMarkerSelected(xq5 marker) {
    }

    public void onMarkerDeselected(xq5 marker) {
    }

    public void onShapeAdded(cr5 shape) {
    }

    public void onShapeRemoved(dr5 shape) {
    }

    public void onRegionChanged(yq5 region) {
    }

    public void onSizeChanged(int width, int height) {
    }

    public void onIndexChanged(int index) {
    }

    public void onModeChanged(int mode) {
    }

    /**
     * Both marker getters and getRegion return null unless overridden, so callers must handle
     * null.
     */
    public xq5 getFirstMarker() {
        return null;
    }

    public xq5 getSecondMarker() {
        return null;
    }

    public yq5 getRegion() {
        return null;
    }

    public void onProgress(int id, float progress) {
    }

    /**
     * Returns false unless overridden, and onInterceptTouch does the same.
     */
    public boolean onError(int id, Throwable error) {
        return false;
    }

    public boolean onInterceptTouch(MotionEvent event) {
        return false;
    }

    public void onTouchEvent(MotionEvent event) {
    }

    public void dispatchEvent(eg4 event) {
        // Reads the field once, so the null check and the call use the same listener even if
        // setEventListener runs in between.
        ActivityListener activityListener = listener;
        // With no listener set, the event is dropped without notice.
        if (activityListener != null) {
            activityListener.deliver(event);
        }
    }

    /**
     * Passing null stops all delivery from dispatchEvent.
     */
    public void setEventListener(ActivityListener listener) {
        this.listener = listener;
    }
}
