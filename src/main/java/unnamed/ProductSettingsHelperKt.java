/*
 * Converts between a device's generic ProductSettings and app-level settings objects, and does
 * real work only when the settings are a ProductSettingsIDO. The read helpers build an
 * automatic-sport list or fetch the DND settings, and yield an empty list or null for other
 * subtypes. The apply helpers write DND fields and sport switches back into the IDO object. The
 * switches use a 1/0 encoding in both directions, so a read-edit-apply round trip keeps it. The
 * unit helpers turn the distance unit into an index that selects the metric or imperial speed-name
 * array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.DndSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO;

import java.util.Iterator;

public final class ProductSettingsHelperKt {
    public static final String TAG = "ProductSettingsHelper";

    public static final AutomaticSportList toSportSettings(ProductSettings productSettings) {
        Intrinsics.checkNotNullParameter(productSettings, "<this>");
        // Settings that are not IDO get this list back with nothing added.
        Object automaticSportSettings = new AutomaticSportList(null, 1, null);
        if (productSettings instanceof ProductSettingsIDO) {
            AutomaticSportList sportList = (AutomaticSportList) automaticSportSettings;
            ProductSettingsIDO ido = (ProductSettingsIDO) productSettings;
            // Only a switch value of exactly 1 reads as activated; 0, 2 or any other value reads
            // as off. Walking is added before running.
            sportList.getSports().add(new AutomaticSportData(Sports.Sport.WALKING, ido.getActivitySwitchSportWalkOnOff() == 1));
            sportList.getSports().add(new AutomaticSportData(Sports.Sport.RUNNING, ido.getActivitySwitchSportRunOnOff() == 1));
        }
        return (AutomaticSportList) automaticSportSettings;
    }

    public static final DndSettings getDndSettings(ProductSettings productSettings) {
        DndSettings dndSettings;
        Intrinsics.checkNotNullParameter(productSettings, "<this>");
        // Any other ProductSettings subtype yields null, so callers must handle a null result.
        if (productSettings instanceof ProductSettingsIDO) {
            dndSettings = ((ProductSettingsIDO) productSettings).getDndSettings();
        } else {
            dndSettings = null;
        }
        return dndSettings;
    }

    public static final int getUnitDistanceIndex(ProductSettingsIDO productSettingsIDO) {
        Intrinsics.checkNotNullParameter(productSettingsIDO, "<this>");
        // Distance unit 1 maps to index 0 and every other value maps to 1. getSpeedUnitNames
        // treats index 1 as imperial, so unit 1 ends up with the metric names.
        return productSettingsIDO.getUnitDistance() == 1 ? 0 : 1;
    }

    public static final String[] getSpeedUnitNames(Context context, int unitDistanceIndex) {
        String[] stringArray;
        Intrinsics.checkNotNullParameter(context, "context");
        // Any index other than 1, including an out-of-range one, gets the metric array.
        if (unitDistanceIndex == 1) {
            stringArray = context.getResources().getStringArray(R.array.home_settings_main_speed_units_imperial);
        } else {
            stringArray = context.getResources().getStringArray(R.array.home_settings_main_speed_units_metric);
        }
        Intrinsics.checkNotNull(stringArray);
        return stringArray;
    }

    public static final void applyDndSettings(ProductSettingsIDO productSettingsIDO, DndSettings newDndSettings) {
        Intrinsics.checkNotNullParameter(productSettingsIDO, "<this>");
        Intrinsics.checkNotNullParameter(newDndSettings, "newDndSettings");
        // The fields are copied one by one into the DndSettings object that productSettingsIDO
        // already holds, which is not replaced. getDndSettings is called again for each field.
        productSettingsIDO.getDndSettings().setState(newDndSettings.getState());
        productSettingsIDO.getDndSettings().setStartHour(newDndSettings.getStartHour());
        productSettingsIDO.getDndSettings().setStartMinute(newDndSettings.getStartMinute());
        productSettingsIDO.getDndSettings().setEndHour(newDndSettings.getEndHour());
        productSettingsIDO.getDndSettings().setEndMinute(newDndSettings.getEndMinute());
    }

    public static final void applySportSettings(ProductSettingsIDO productSettingsIDO, AutomaticSportList sportSettings) {
        Intrinsics.checkNotNullParameter(productSettingsIDO, "<this>");
        // A null list leaves every switch as it is.
        if (sportSettings != null) {
            Iterator<AutomaticSportData> iterator = sportSettings.getSports().iterator();
            while (iterator.hasNext()) {
                AutomaticSportData it = iterator.next();
                Sports.Sport sport = it.getSport();
                // Encodes back as 1 or 0, the inverse of the reading in toSportSettings.
                int intProductActivated = it.getActivated() ? 1 : 0;
                switch (sport) {
                    case RUNNING:
                        productSettingsIDO.setActivitySwitchSportRunOnOff(intProductActivated);
                        break;
                    case WALKING:
                        productSettingsIDO.setActivitySwitchSportWalkOnOff(intProductActivated);
                        break;
                    // Any sport other than running or walking is logged and skipped, and the loop
                    // goes on to the next entry.
                    default:
                        Logger.info(TAG, "Sport " + sport + " should not be available for this product");
                        break;
                }
            }
        }
    }
}
