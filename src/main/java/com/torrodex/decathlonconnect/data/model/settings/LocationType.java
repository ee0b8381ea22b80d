/*
 * Two ways a location can be set; allTypes returns both in a new array.
 */
package com.torrodex.decathlonconnect.data.model.settings;

public enum LocationType {
    GEOLOCATION,
    MANUAL;

    public static LocationType[] allTypes() {
        return new LocationType[]{
                GEOLOCATION,
                MANUAL
        };
    }
}
