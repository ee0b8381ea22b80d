/*
 * Converts a device quick-sport enum value into the name string resource id of the matching app
 * sport, through one switch; ten constants are mapped and every other constant gives 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.data.model.Sports;

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO;

public final class QuickSportMappingKt {

    public static final int toSportId(ProductSettingsIDO.QuickSportType quickSportType) {
        // A null receiver fails here with the Kotlin null check, before the switch is reached.
        Intrinsics.checkNotNullParameter(quickSportType, "<this>");
        // The result is the sport's name resource id, not a separate sport number; for example
        // sport_type0_run yields RUNNING.getNameResId().
        switch (quickSportType) {
            case sport_type0_on_foot:
                return Sports.Sport.HIKING.getNameResId();

            case sport_type0_by_bike:
                return Sports.Sport.VELO.getNameResId();

            case sport_type0_walk:
                return Sports.Sport.WALKING.getNameResId();

            case sport_type0_mountain_climbing:
                return Sports.Sport.CLIMBING.getNameResId();

            case sport_type0_run:
                return Sports.Sport.RUNNING.getNameResId();

            case sport_type0_swim:
                return Sports.Sport.SWIMMING_POOL.getNameResId();

            case sport_type1_spinning:
                return Sports.Sport.STATIONARY_BICYCLE.getNameResId();

            case sport_type1_fitness:
                return Sports.Sport.FITNESS.getNameResId();

            case sport_type1_treadmill:
                return Sports.Sport.TREADMILL.getNameResId();

            case sport_type2_yoga:
                return Sports.Sport.YOGA.getNameResId();

            // Unlisted constants land here, so 0 is the result that marks a quick-sport type with
            // no mapping.
            default:
                return 0;
        }
    }
}
