/*
 * Fills a bar entry list with zero-height stacked bars, so callers can then overwrite the slots
 * that have data. Each bar stacks three values and its x is the slot index. The lists are appended
 * to, not cleared, so calling a method twice on the same list doubles the bars.
 */
package unnamed;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Date;

/**
 * Base of the period bar charts: the bars start empty (light, deep and REM at zero), one per day
 * of a week, per week of a month or per month of a year, so the chart shows every slot even
 * without data.
 */
public class BaseChartBuilder {

    public static final int DAYS_IN_WEEK = 7;
    public static final int MONTHS_IN_YEAR = 12;

    /**
     * One empty bar per day of the week, at x 0 to 6.
     */
    public void addEmptyEntries(ArrayList<BarEntry> entries) {
        for (int index = 0; index < DAYS_IN_WEEK; index++) {
            entries.add(new BarEntry((float) index, new float[]{0f, 0f, 0f}));
        }
    }

    /**
     * One empty bar per month of the year, at x 0 to 11.
     */
    public void initEntries(ArrayList<BarEntry> entries) {
        for (int index = 0; index < MONTHS_IN_YEAR; index++) {
            entries.add(new BarEntry((float) index, new float[]{0f, 0f, 0f}));
        }
    }

    /**
     * One empty stacked bar (light, deep, REM at zero) per week between the two dates, at x 0, 1, 2...
     */
    public void addEmptyEntries(ArrayList<BarEntry> entries, Date from, Date to) {
        // The index comes from CalendarPeriods.forEachWeek, so the number of bars is however many
        // weeks it reports between the two dates.
        CalendarPeriods.forEachWeek(from, to, (start, end, index) ->
                entries.add(new BarEntry((float) index, new float[]{0f, 0f, 0f})));
    }
}
