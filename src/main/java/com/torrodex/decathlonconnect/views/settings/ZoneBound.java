/*
 * Ten bounds, a min and a max for each of five colored zones from blue to red; getAll lists them
 * in declaration order.
 */
package com.torrodex.decathlonconnect.views.settings;

public enum ZoneBound {

    BLUE_MIN,BLUE_MAX,GREEN_MIN,GREEN_MAX,YELLOW_MIN,
    YELLOW_MAX,ORANGE_MIN,ORANGE_MAX,RED_MIN,RED_MAX;

    public static final ZoneBound[] getAll() {
        return new ZoneBound[]{BLUE_MIN,BLUE_MAX,GREEN_MIN,GREEN_MAX,YELLOW_MIN,
                YELLOW_MAX,ORANGE_MIN,ORANGE_MAX,RED_MIN,RED_MAX};
    }
}
