/*
 * Static helpers that move values between the settings pages and a ProductSettingsIDO. Unit labels
 * and the unit mode are read for display, and do-not-disturb and automatic sport recognition are
 * written back. They keep no state, so the caller owns the settings object and every change stays
 * in the object passed in.
 */
package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.Sports;

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.DndSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO;

/**
 * Reads and writes the product settings the settings screen shows through its pages.
 */
public final class SettingsHelper {

    /**
     * Private, so the class is used only through its static methods.
     */
    private SettingsHelper() {
    }

    /**
     * The speed display labels (speed, pace) in the unit system: 0 metric, 1 imperial.
     */
    public static String[] getSpeedUnits(Context context, int units) {
        // Any units value other than 1, including an unknown one, falls back to the metric labels.
        return context.getResources().getStringArray(units == 1 ? R.array.speed_unit_types_imperial : R.array.speed_unit_types_metric);
    }

    /**
     * 0 for metric (IDO distance unit 1), 1 for imperial.
     */
    public static int getUnitMode(ProductSettingsIDO productSettings) {
        // Only distance unit 1 maps to 0; every other value, including 0, maps to 1.
        return productSettings.getUnitDistance() == 1 ? 0 : 1;
    }

    /**
     * Copies the page's do-not-disturb state and times into the watch settings.
     */
    public static void applyDnd(ProductSettingsIDO productSettings, DndSettings dndSettings) {
        // Each field is copied into the DndSettings that productSettings returns rather than the
        // page's object being stored, so later edits on the page don't reach productSettings.
        DndSettings target = productSettings.getDndSettings();
        target.setState(dndSettings.getState());
        target.setStartHour(dndSettings.getStartHour());
        target.setStartMinute(dndSettings.getStartMinute());
        target.setEndHour(dndSettings.getEndHour());
        target.setEndMinute(dndSettings.getEndMinute());
    }

    /**
     * Writes the running and walking recognition switches (1 on, 0 off) from the page's sports.
     */
    public static void applyAutoMotion(ProductSettingsIDO productSettings, AutomaticSports sports) {
        // Only these two switches are written; the state of any other sport in AutomaticSports is
        // not used here.
        productSettings.setActivitySwitchSportRunOnOff(sports.isEnabled(Sports.Sport.RUNNING) ? 1 : 0);
        productSettings.setActivitySwitchSportWalkOnOff(sports.isEnabled(Sports.Sport.WALKING) ? 1 : 0);
    }
}
