/*
 * Screen side of the display mode presenter: it receives setting values and the face list, and
 * reports the current switch states back.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The product display mode screen as its presenter sees it: the date and activity gauge switches
 * and the watch face grid.
 */
public interface HomeProductDisplayModeView {

    /**
     * Receives the stored value with null read as 0; the presenter writes 1 or 0 for this setting.
     */
    void onDateDisplayUpdated(int on);

    void onActivityGaugeUpdated(int on);

    /**
     * Read in onStop, so it must reflect what the user last set on screen.
     */
    boolean isDateSwitchChecked();

    boolean isActivityGaugeChecked();

    void showWatchFaces(ArrayList<WatchFace> watchFaces);

    void onWatchFacesChanged();
}
