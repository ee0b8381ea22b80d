/*
 * Maps a device model to the quick-settings screens shown for it, in display order. screensFor
 * switches over the model and returns a new array. Screens in that array always follow the SCREEN
 * declaration order. A null model and any model without a case get an empty array, so callers can
 * iterate over the result without a null check.
 */
package com.torrodex.decathlonconnect.data.model.devices.factories;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;

public final class QuickSettingsFlowFactory {

    /**
     * The instance carries no state, since every member used here is static.
     */
    public static final QuickSettingsFlowFactory INSTANCE = new QuickSettingsFlowFactory();

    public enum SCREEN {
        WRIST,
        GOALS,
        NOTIFICATIONS,
        MUSIC,
        WEATHER,
        SCALE_PROFILE
        ;

        /**
         * Each call builds a new array in declaration order, so a caller can change it without
         * affecting later calls.
         */
        public static SCREEN[] allScreens() {
            return new SCREEN[]{
                    WRIST,
                    GOALS,
                    NOTIFICATIONS,
                    MUSIC,
                    WEATHER,
                    SCALE_PROFILE
            };
        }
    }

    public static final SCREEN[] screensFor(ConfigDeviceModel model) {
        // This guard is needed because a switch on a null enum value throws NullPointerException.
        if (model == null) {
            return new SCREEN[] {};
        }
        switch (model) {
            case SCALE700:
                return new SCREEN[] {
                        SCREEN.SCALE_PROFILE
                };
            case ONCOACH100:
                return new SCREEN[] {
                        SCREEN.GOALS
                };
            // These models fall through to the same list. A new model needs its own case label
            // here, or it lands in default and gets no screens.
            case ONCOACH900:
            case ONCOACH900HR:
            case KIPRUN900:
            case KIPRUN550:
                return new SCREEN[] {
                        SCREEN.WRIST,
                        SCREEN.GOALS
                };
            case IDO_ID205L:
                return new SCREEN[] {
                        SCREEN.WRIST,
                        SCREEN.GOALS,
                        SCREEN.NOTIFICATIONS
                };
            // WEATHER appears only for the CW900 and CW500 pairs, and MUSIC only for CW500M and
            // CW500S.
            case CW900GPS:
            case CW900GPS2:
                return new SCREEN[] {
                        SCREEN.WRIST,
                        SCREEN.GOALS,
                        SCREEN.NOTIFICATIONS,
                        SCREEN.WEATHER
                };
            case CW500M:
            case CW500S:
                return new SCREEN[] {
                        SCREEN.WRIST,
                        SCREEN.GOALS,
                        SCREEN.NOTIFICATIONS,
                        SCREEN.MUSIC,
                        SCREEN.WEATHER
                };
            default: return new SCREEN[] {};
        }
    }
}
