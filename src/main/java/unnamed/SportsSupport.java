/*
 * Static source of the quick sport types the app offers, in the order they are listed.
 */
package unnamed;

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO.QuickSportType;

import java.util.Arrays;
import java.util.List;

/**
 * The watch's quick sport shortcuts that the app lists, those it has a sport name for.
 */
public final class SportsSupport {

    /**
     * Private, so only the static method is used.
     */
    private SportsSupport() {
    }

    public static List<QuickSportType> getSupportedTypes() {
        // Arrays.asList builds a new fixed-size list on each call: add or remove throws
        // UnsupportedOperationException, while set is allowed.
        return Arrays.asList(
                QuickSportType.sport_type0_walk,
                QuickSportType.sport_type0_run,
                QuickSportType.sport_type2_yoga,
                QuickSportType.sport_type0_swim,
                QuickSportType.sport_type0_by_bike,
                QuickSportType.sport_type1_fitness,
                QuickSportType.sport_type0_on_foot,
                QuickSportType.sport_type1_treadmill,
                QuickSportType.sport_type0_mountain_climbing,
                QuickSportType.sport_type1_spinning);
    }
}
