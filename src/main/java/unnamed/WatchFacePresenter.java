/*
 * Keeps the state of a watch-face settings screen through the PlaybackCallback methods. It holds a
 * view attached by onStateChanged, a device and style list loaded by onExtrasChanged, and a result
 * Bundle, extras, that gathers the chosen style id and two switch flags. onExtrasChanged does its
 * work only once a view is attached. For devices outside the ONCOACH900 family it goes through
 * onProgressChanged to mark and sort the selected style. onReset returns extras to the view as its
 * result.
 */
package unnamed;

import android.os.Bundle;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import dec.geo.sdk.sdklayer.devices.SdkFamilyDeviceType;

import java.util.Collections;
import java.util.List;

public class WatchFacePresenter implements PlaybackCallback {

    /**
     * These keys are used both to read the incoming bundle and to write the result bundle.
     */
    private static final String USER_DEVICE = "com.torrodex.decathlonconnect.extra.USER_DEVICE";
    private static final String WATCH_FACE_STYLE = "com.torrodex.decathlonconnect.extra.WATCH_FACE_STYLE";
    private static final String WATCH_FACE_DATE = "com.torrodex.decathlonconnect.extra.WATCH_FACE_DATE";
    private static final String WATCH_FACE_ACTIVITY_GAUGE = "com.torrodex.decathlonconnect.extra.WATCH_FACE_ACTIVITY_GAUGE";

    public List<WatchFace> styles;
    public UserDeviceSdk userDevice;
    public WatchFacesView view;

    /**
     * Values accumulate here across callbacks and are never cleared, so earlier values remain
     * until overwritten.
     */
    public Bundle extras = new Bundle();

    public WatchFacePresenter() {

    }

    // Orders the selected style first
    public static int compareSelectedFirst(WatchFace o1, WatchFace o2) {
        // Only the selected flag counts, so two unselected styles compare equal and the sort
        // leaves their order unchanged.
        if (o1.isSelected()) {
            return -1;
        }
        if (o2.isSelected()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onReset() {
        // Reads the field into a local so the null check and the call use the same reference.
        WatchFacesView view = this.view;
        if (view != null) {
            view.finishWithResult(extras);
        }
    }

    @Override
    public void onStateChanged(WatchFacesView view) {
        this.view = view;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // The loading flag is stored under the date key.
        extras.putBoolean(WATCH_FACE_DATE, isLoading);
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        extras.putBoolean(WATCH_FACE_ACTIVITY_GAUGE, isPlaying);
    }

    @Override
    public void onProgressChanged(int progress) {
        // Nothing happens until both a view and a style list exist.
        if (view != null && styles != null) {
            for (int i = 0; i < styles.size(); i++) {
                // progress is matched against style ids, not list positions. For example, progress
                // 3 selects the style whose getStyleId() is 3, and if no id matches, every style
                // ends up unselected.
                if (progress == styles.get(i).getStyleId()) {
                    styles.get(i).setSelected(true);
                } else {
                    styles.get(i).setSelected(false);
                }
            }
            // The list is sorted in place, so the selected style moves to the front and the others
            // keep their relative order.
            Collections.sort(styles, (o1, o2) -> compareSelectedFirst(o1, o2));
            extras.putInt(WATCH_FACE_STYLE, progress);
            // ONCOACH900 devices have the style id recorded but the list is not redrawn here.
            if(!userDevice.getAppModel().getDeviceType().getFamily().equals(SdkFamilyDeviceType.ONCOACH900)) {
                view.showWatchFaces(styles);
            }
        }

    }

    @Override
    public void onExtrasChanged(Bundle bundle)
    {
        // userDevice is replaced on every call, even without a view, but styles and extras change
        // only when a view is attached.
        userDevice = (UserDeviceSdk)bundle.getSerializable(USER_DEVICE);

        // Absent keys read as 0 and false, the Bundle defaults.
        int progressWatchFaceStyle = bundle.getInt(WATCH_FACE_STYLE);
        boolean activityGauge = bundle.getBoolean(WATCH_FACE_ACTIVITY_GAUGE);
        boolean isDate = bundle.getBoolean(WATCH_FACE_DATE);
        if (view != null) {


            if( userDevice.getAppModel().getDeviceType().getFamily().equals(SdkFamilyDeviceType.ONCOACH900)){
                view.showWatchFaceSelector();
            }else{
                view.showWatchFaceEditor();
            }

            styles = WatchFaceStyleFactory.create(userDevice, progressWatchFaceStyle);

            extras.putBoolean(WATCH_FACE_DATE, isDate);
            extras.putBoolean(WATCH_FACE_ACTIVITY_GAUGE, activityGauge);

            // Other families get the marked, sorted list through onProgressChanged. ONCOACH900
            // stores the id and shows the list in the order WatchFaceStyleFactory produced it.
            if(!userDevice.getAppModel().getDeviceType().getFamily().equals(SdkFamilyDeviceType.ONCOACH900)) {
                onProgressChanged(progressWatchFaceStyle);
            }else{
                extras.putInt(WATCH_FACE_STYLE, progressWatchFaceStyle);
                view.showWatchFaces(styles);
            }

            view.setFirstSwitchChecked(isDate);
            view.setSecondSwitchChecked(activityGauge);

            // This family check reads getSdkDeviceType, unlike the earlier checks, which read the
            // app model's device type.
            if (userDevice.getSdkDeviceType().getFamily() == SdkFamilyDeviceType.KIPRUN) {
                view.setSwitchContainerVisible(false);
            }
        }

    }
}
