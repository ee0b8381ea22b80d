/*
 * Callbacks a presenter calls on the sleep period page; each label method belongs to one period,
 * and the three on…Period methods report a switch to that period.
 */
package unnamed;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

/**
 * The week, month or year sleep page as its presenter drives it: bar labels, bars, totals, and
 * the move to another period after a bar is tapped.
 */
public interface NightDetailsPeriodWeekMonthYearView {

    void showWeekLabels(String[] labels);

    void showMonthLabels(String[] labels);

    void showYearLabels(String[] labels);

    /**
     * periodType is an int whose meaning is set by the caller; the other values arrive already
     * formatted as text.
     */
    void showSummary(int periodType, String time, String awakening, String awakeningTime, String deepSleepPercentage);

    void showBarChart(ArrayList<BarEntry> values);

    void onWeekPeriod();

    void onMonthPeriod();

    void onYearPeriod();
}
