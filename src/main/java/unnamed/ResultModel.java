/*
 * Implemented by the view and fed one value per call. The step graph's labels and its bar entries
 * arrive in separate calls, and steps and calories arrive as long counts.
 */
package unnamed;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

/**
 * The single-day page of the daily activity details as DayDetailsPeriodDayPresenter drives it.
 */
public interface ResultModel {

    /**
     * Bottom labels of the step graph and its number of bars.
     */
    void showStepGraph(String[] labels, int dayOfWeek);

    void showStepChart(ArrayList<BarEntry> barEntries);

    void showSteps(long steps);

    void showCalories(long calories);

    void showCircleProgress(int progress);

    void showCircleTarget(int target);
}
