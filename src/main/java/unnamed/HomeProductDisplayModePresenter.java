/*
 * The presenter acts only once a device is set: init clears state, setUserDeviceSdk supplies the
 * device, and start pushes its values to the view and builds the face list. Switch and face
 * handlers change the device object in place, through changed, which also raises the device's
 * settings-modified flag. onStop copies the view's final switch states through the same handlers.
 * Every handler returns without effect while userDeviceSdk is null, and face selection also waits
 * for start.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach500;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Display mode of a product: whether the watch shows the date and the activity gauge, and which
 * watch face it uses. The choices are written into the device's settings (1 on, 0 off; the face's
 * style number) and the device is marked as having settings to send.
 */
public class HomeProductDisplayModePresenter {

    public final HomeProductDisplayModeView view;
    public final DatabaseDeviceManager databaseDeviceManager;
    public final AccountProvider accountProvider;

    /**
     * Shared by all handlers and edited in place; stays null until setUserDeviceSdk, and init sets
     * it back to null.
     */
    public UserDeviceSdk userDeviceSdk;
    /**
     * Null until start fills it, so onWatchFaceSelected ignores positions before then; the view
     * receives this same list, so selection flags set here are what it draws.
     */
    public ArrayList<WatchFace> watchFaces;

    public HomeProductDisplayModePresenter(HomeProductDisplayModeView view, DatabaseDeviceManager databaseDeviceManager, AccountProvider accountProvider) {
        this.view = view;
        this.databaseDeviceManager = databaseDeviceManager;
        this.accountProvider = accountProvider;
    }

    /**
     * Forgets the device and faces of an earlier start.
     */
    public void init() {
        // After this, start returns at once until setUserDeviceSdk is called again.
        userDeviceSdk = null;
        watchFaces = null;
    }

    public void setUserDeviceSdk(UserDeviceSdk userDeviceSdk) {
        this.userDeviceSdk = userDeviceSdk;
    }

    public UserDeviceSdk getUserDeviceSdk() {
        return userDeviceSdk;
    }

    /**
     * Shows the device's current settings; an unset value reads as off, an unset face as the first
     * style.
     */
    public void start() {
        if (userDeviceSdk == null) {
            return;
        }
        // A null setting reaches the view as 0; a stored 1 passes through unchanged.
        view.onDateDisplayUpdated(valueOf(userDeviceSdk.getWatchFaceDate()));
        view.onActivityGaugeUpdated(valueOf(userDeviceSdk.getWatchFaceActivityGauge()));
        Integer style = userDeviceSdk.getWatchFaceStyle();
        // A null style falls back to the first style constant before the factory runs; the result
        // is copied into a new ArrayList because showWatchFaces takes that type.
        watchFaces = new ArrayList<>(WatchFaceStyleFactory.create(userDeviceSdk,
                style != null ? style : ProductSettingsOnCoach500.WATCH_FACE_STYLE1));
        view.showWatchFaces(watchFaces);
    }

    public void onDateSwitched(boolean checked) {
        // The && stops a null device from reaching changed, which writes to the device. Example:
        // date unset (null) and switch off gives value 0; Objects.equals(null, 0) is false, so the
        // device is flagged and 0 is stored.
        if (userDeviceSdk != null && changed(userDeviceSdk.getWatchFaceDate(), checked ? 1 : 0)) {
            userDeviceSdk.setWatchFaceDate(checked ? 1 : 0);
        }
    }

    public void onActivityGaugeSwitched(boolean checked) {
        // Same rule as the date switch: an unset gauge counts as changed for either switch
        // position.
        if (userDeviceSdk != null && changed(userDeviceSdk.getWatchFaceActivityGauge(), checked ? 1 : 0)) {
            userDeviceSdk.setWatchFaceActivityGauge(checked ? 1 : 0);
        }
    }

    /**
     * The face at position becomes the only selected one and the device's style.
     */
    public void onWatchFaceSelected(int position) {
        // Ignores positions outside the list; with 4 faces, position 4 or -1 returns without
        // changes.
        if (userDeviceSdk == null || watchFaces == null || position < 0 || position >= watchFaces.size()) {
            return;
        }
        // Rewrites every face's flag, so exactly one ends up selected whatever the earlier state.
        for (int i = 0; i < watchFaces.size(); i++) {
            watchFaces.get(i).setSelected(i == position);
        }
        int styleId = watchFaces.get(position).getStyleId();
        // Picking the face already stored leaves the device and its modified flag untouched.
        if (changed(userDeviceSdk.getWatchFaceStyle(), styleId)) {
            userDeviceSdk.setWatchFaceStyle(styleId);
        }
        // The view is told in every accepted case, even with no style change, because the
        // selection flags may still have moved.
        view.onWatchFacesChanged();
    }

    /**
     * The switches' last states are kept in the device as the screen leaves the foreground.
     */
    public void onStop() {
        // Each handler writes only on a difference, so unchanged switches leave the
        // settings-modified flag as it was.
        onDateSwitched(view.isDateSwitchChecked());
        onActivityGaugeSwitched(view.isActivityGaugeChecked());
    }

    private boolean changed(Integer current, int value) {
        // The int is boxed; Integer equality compares values, so stored 1 equals 1, and null never
        // equals any value.
        boolean changed = !Objects.equals(current, value);
        if (changed) {
            // The flag is only ever set here, never cleared, so one real change keeps the device
            // marked.
            userDeviceSdk.setSettingsModified(true);
        }
        return changed;
    }

    private static int valueOf(Integer setting) {
        // Unboxing null would throw, so null maps to 0 first.
        return setting != null ? setting : 0;
    }
}
