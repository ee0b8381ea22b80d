/*
 * Supplies per-model sport presets: the default ordered sport list and the maximum number of
 * sports. CW900/CW900B and CW500S/CW500M get real values, and every other model gets an empty list
 * or 0.
 */
package dec.geo.sdk.businesslayer.data.productsettings.veryfit;

import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IDOSportsFactory {

    /**
     * Throws even when reached through reflection, so the class offers only its static methods.
     */
    private IDOSportsFactory() {
        throw new IllegalStateException("Static class");
    }

    /**
     * The two preset lists come from Arrays.asList and are fixed-size, so add or remove on them
     * throws UnsupportedOperationException. Other models get a new, modifiable empty ArrayList. A
     * null deviceType throws NullPointerException at the switch.
     */
    public static List<IDOSport> getDefaultSportsList(SdkDeviceType deviceType) {

        switch(deviceType) {
            case CW900:
            case CW900B:
                return Arrays.asList(
                        IDOSport.RUN_OUT_DOOR,
                        IDOSport.WALK_OUT_DOOR,
                        IDOSport.BICYCLE_OUT_DOOR,
                        IDOSport.HIKING,
                        IDOSport.TREADMILL,
                        IDOSport.BICYCLE_IN_DOOR,
                        IDOSport.YOGA,
                        IDOSport.ELIPTICAL,
                        IDOSport.FITNESS,
                        IDOSport.PILATE,
                        IDOSport.ROWER
                );
            case CW500S:
            case CW500M:
                return Arrays.asList(
                        IDOSport.RUN_OUT_DOOR,
                        IDOSport.RUN_IN_DOOR,
                        IDOSport.WALK_OUT_DOOR,
                        IDOSport.WALK_IN_DOOR,
                        IDOSport.HIKING,
                        IDOSport.BICYCLE_OUT_DOOR,
                        IDOSport.BICYCLE_IN_DOOR,
                        IDOSport.SWIM_IN_DOOR,
                        IDOSport.SWIM_OPEN,
                        IDOSport.YOGA,
                        IDOSport.ROWER,
                        IDOSport.ELIPTICAL,
                        IDOSport.FITNESS
                );
            default:
                return new ArrayList<>();
        }
    }

    /**
     * CW900 and CW900B return the constant 8. The CW500 models return the size of their default
     * list, which is 13. Every other model returns 0. A null deviceType throws
     * NullPointerException.
     */
    public static int getMaxNumberOfSports(SdkDeviceType deviceType) {

        switch(deviceType) {
            case CW900:
            case CW900B:
                return 8;
            case CW500M:
            case CW500S:
                return getDefaultSportsList(deviceType).size();
            default:
                return 0;
        }
    }
}
