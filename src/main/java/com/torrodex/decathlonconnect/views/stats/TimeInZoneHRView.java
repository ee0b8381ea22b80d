/*
 * A zone view that, once the superclass constructor has inflated its binding, gives the five zones
 * from blue to red heart-rate labels and sets the heart-rate zone heading as the main title.
 */
package com.torrodex.decathlonconnect.views.stats;

import android.content.Context;

import com.torrodex.decathlonconnect.R;

import org.jetbrains.annotations.NotNull;

/**
 * TimeInZoneHRView is a [TimeInZoneView] that provides a specific main title and zone titles for
 * heart rate
 */
public final class TimeInZoneHRView extends TimeInZoneView {

    public TimeInZoneHRView(@NotNull Context context) {
        super(context);
        // The zone setters depend on the binding that super(context) has just created, so they can
        // only run after it.
        setBlueZoneTitle(getResources().getString(R.string.settings_section_heartrate_warmup));
        setGreenZoneTitle(getResources().getString(R.string.settings_section_heartrate_fatburn));
        setYellowZoneTitle(getResources().getString(R.string.settings_section_heartrate_endurance));
        setOrangeZoneTitle(getResources().getString(R.string.settings_section_heartrate_resistance));
        setRedZoneTitle(getResources().getString(R.string.settings_section_heartrate_hard));
        setMainTitle(getResources().getString(R.string.sports_detail_stats_hrZone));
    }

}
