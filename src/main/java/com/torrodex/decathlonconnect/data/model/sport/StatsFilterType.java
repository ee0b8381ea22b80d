/*
 * Lists the kinds of statistics a sport detail chart can be filtered by, each tied to a label
 * string resource and a legend drawable resource. A selection is stored as an array of constant
 * names and rebuilt into a list, so toNameArray and fromNameArray are meant to be used as a pair.
 */
package com.torrodex.decathlonconnect.data.model.sport;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.log.Logger;

import java.util.ArrayList;
import java.util.List;

public enum StatsFilterType {
    HEART(R.string.sports_detail_stats_legend_heart, R.drawable.legend_heart),
    SPEED(R.string.sports_detail_stats_legend_speed, R.drawable.legend_speed),
    ELEVATION(R.string.sports_detail_stats_legend_elevation, R.drawable.legend_altitude),
    BIKING_CADENCE(R.string.sports_detail_stats_legend_cadence, R.drawable.legend_cadence),
    POWER(R.string.sports_detail_stats_legend_power, R.drawable.legend_power),
    PACE(R.string.sports_detail_stats_legend_pace, R.drawable.legend_pace),
    /**
     * NONE carries a null icon, so callers of getIconResId must handle null before loading a
     * drawable.
     */
    NONE(R.string.sports_detail_stats_label_none, null);

    public Integer iconResId;
    public Integer labelResId;

    StatsFilterType(Integer labelResId, Integer iconResId) {
        this.labelResId = labelResId;
        this.iconResId  = iconResId;
    }

    /**
     * Builds a fresh array in declaration order on each call, so a caller can change it without
     * touching the shared constants.
     */
    public static StatsFilterType[] allValues() {
        return new StatsFilterType[] { HEART, SPEED, ELEVATION, BIKING_CADENCE, POWER, PACE, NONE };
    }

    public static String[] toNameArray(List<StatsFilterType> statsFilterTypes) {
        String[] values = new String[statsFilterTypes.size()];
        for (int valueOfValue = 0; valueOfValue < statsFilterTypes.size(); ++valueOfValue) {
            values[valueOfValue] = statsFilterTypes.get(valueOfValue).name();
        }
        return values;
    }

    /**
     * A name that matches no constant makes valueOf throw; the error is logged and that name is
     * skipped. For example, ["HEART", "FOO", "PACE"] gives [HEART, PACE], so the result can be
     * shorter than the input.
     */
    public static List<StatsFilterType> fromNameArray(String[] values) {
        List<StatsFilterType> stats = new ArrayList<>();
        for (String value : values) {
            try {
                StatsFilterType statsFilterType = StatsFilterType.valueOf(value);
                stats.add(statsFilterType);
            } catch (Exception e) {
                Logger.logError(StatsFilterType.class.getSimpleName(), "", e);
            }
        }
        return stats;
    }

    public Integer getIconResId() {
        return iconResId;
    }

    public Integer getLabelResId() {
        return labelResId;
    }
}
