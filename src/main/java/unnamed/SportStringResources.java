/*
 * Maps an IDOSport value to the string resource id of its display name.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.R;

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSport;

public final class SportStringResources {

    /**
     * Fifteen sports have their own string. Any other constant, including ones without a case
     * here, logs an error naming the value and falls back to R.string.unknown, so it shows as
     * unknown until a case is added. A null argument fails the parameter check before the switch
     * is reached.
     */
    public static final int getDisplayableStringId(IDOSport iDOSport) {
        Intrinsics.checkNotNullParameter(iDOSport, "<this>");
        switch (iDOSport) {
            case RUN_OUT_DOOR:
                return R.string.sports_datatype_outdoorrun;
            case RUN_IN_DOOR:
                return R.string.sports_datatype_indoorrun;
            case WALK_OUT_DOOR:
                return R.string.sports_datatype_outdoorwalking;
            case WALK_IN_DOOR:
                return R.string.sports_datatype_indoorwalking;
            case BICYCLE_OUT_DOOR:
                return R.string.sports_datatype_roadBikes;
            case BICYCLE_IN_DOOR:
                return R.string.sports_datatype_bikeOnRoom;
            case SWIM_IN_DOOR:
                return R.string.sports_datatype_poolswimming;
            case SWIM_OPEN:
                return R.string.sports_datatype_openwaterswimming;
            case HIKING:
                return R.string.sports_datatype_hiking;
            case TREADMILL:
                return R.string.sports_datatype_treadmills;
            case YOGA:
                return R.string.sports_datatype_yoga;
            case ELIPTICAL:
                return R.string.sports_datatype_elliptical;
            case FITNESS:
                return R.string.sports_datatype_fitness;
            case ROWER:
                return R.string.sports_datatype_rower;
            case PILATE:
                return R.string.sports_datatype_pilates;
            default:
                AppLogger.logError(iDOSport, "SportsModeViewModel: Tried to get displayableStringId for this unsupported IDOSport: " + iDOSport, null);
                return R.string.unknown;
        }
    }
}
