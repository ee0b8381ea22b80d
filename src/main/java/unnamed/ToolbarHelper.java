/*
 * Wires the back arrow of a screen's centred-title toolbar to the hosting activity's own back
 * handling, so the arrow behaves like the system back button.
 */
package unnamed;

import android.app.Activity;

import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

/**
 * Sets up a screen's centred-title toolbar.
 */
public final class ToolbarHelper {

    private ToolbarHelper() {
    }

    /**
     * Shows the toolbar's back arrow; a click on it is the activity's own back press.
     */
    public static void setup(Activity activity, DecathlonConnectToolbarCenterTitle toolbar) {
        toolbar.setBackButton(activity::onBackPressed);
    }
}
