/*
 * A zone view that, after the superclass constructor has built its binding, names the five zones
 * from blue to red with power labels, from easy up to very hard, and sets the power heading.
 */
package com.torrodex.decathlonconnect.views.stats;

import android.content.Context;

import com.torrodex.decathlonconnect.R;

import org.jetbrains.annotations.NotNull;

/**
 * TimeInZonePowerView is a [TimeInZoneView] that provides a specific main title and zone titles for
 * cycling power
 */
public final class TimeInZonePowerView extends TimeInZoneView {

    public TimeInZonePowerView(@NotNull Context context) {
        super(context);
        setBlueZoneTitle(getResources().getString(R.string.power_zones_easy));
        setGreenZoneTitle(getResources().getString(R.string.power_zones_steady));
        setYellowZoneTitle(getResources().getString(R.string.power_zones_brisk));
        setOrangeZoneTitle(getResources().getString(R.string.power_zones_hard));
        setRedZoneTitle(getResources().getString(R.string.power_zones_very_hard));
        setMainTitle(getResources().getString(R.string.sports_detail_zones_power_title));
    }
}
