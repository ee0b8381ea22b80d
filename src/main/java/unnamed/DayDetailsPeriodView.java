/*
 * Set of calls the presenter makes: four totals, then labels and bars for exactly one of the three
 * charts, and a tab switch when a bar is picked.
 */
package unnamed;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

/**
 * The week / month / year page of the daily activity details as DayDetailsPeriodPresenter drives
 * it: the period's totals, its bar labels and bars, and the tab to open when a bar is picked.
 */
public interface DayDetailsPeriodView {

    /**
     * Steps arrive as an int and the other totals as longs, each summed over all activities of the
     * period.
     */
    void showSteps(int steps);

    void showDistance(long distanceValue);

    void showCalories(long calorieValue);

    void showActivity(long activityValue);

    void showWeekTab();

    void showMonthTab();

    void showYearTab();

    void showWeekLabels(String[] labels);

    void showMonthLabels(String[] labels);

    void showYearLabels(String[] labels);

    /**
     * The presenter always passes false for breathingMode.
     */
    void showWeekGraph(ArrayList<BarEntry> entries, boolean breathingMode);

    void showMonthGraph(ArrayList<BarEntry> entries, boolean breathingMode);

    void showYearGraph(ArrayList<BarEntry> entries, boolean breathingMode);
}
