/*
 * Maps the do-not-disturb state to a view visibility. Any state other than ON, null included,
 * gives GONE.
 */
package unnamed;

import android.view.View;

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.DndSettings;

/**
 * The time pickers of the do-not-disturb screen show only while the state is ON.
 */
public final class DndStateMapper {

    private DndStateMapper() {
    }

    public static int toVisibility(DndSettings.State state) {
        return state == DndSettings.State.ON ? View.VISIBLE : View.GONE;
    }
}
