/*
 * Three dashboard indicators, each pairing a label string resource with an icon drawable; getAll
 * returns them in declaration order, DISTANCE, CALORIES then ACTIVITY, and the getters return the
 * same public final fields.
 */
package com.torrodex.decathlonconnect.data.model.measures;

import com.torrodex.decathlonconnect.R;

public enum DashboardIndicatorType {
    DISTANCE(R.string.daily_main_measure_distance, R.drawable.ic_flags),
    CALORIES(R.string.daily_main_measure_calories, R.drawable.ic_fire),
    ACTIVITY(R.string.daily_main_measure_activity, R.drawable.ic_timer);

    public final int labelResId;
    public final int iconResId;

    DashboardIndicatorType(int labelResId, int iconResId) {
        this.labelResId = labelResId;
        this.iconResId = iconResId;
    }

    public static DashboardIndicatorType[] getAll() {
        return new DashboardIndicatorType[]{DISTANCE, CALORIES, ACTIVITY};
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getLabelResId() {
        return labelResId;
    }
}
