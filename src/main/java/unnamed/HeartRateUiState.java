/*
 * Immutable snapshots of the daily heart rate screen, where each nested subclass is one kind of
 * update. All but Empty and Settings copy the fields they do not own from the state passed in, so
 * the screen is rebuilt by chaining constructors. Chart data sits in a HeartRatePlotState, which
 * Loaded and Done rebuild while keeping the current labels and slot count.
 */
package unnamed;

import com.github.mikephil.charting.data.BarData;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

/**
 * The daily heart rate screen as HeartRateViewModel publishes it. Each state after the first is
 * built from the current one and changes only its own part: Settings the hour format and axis
 * labels, DateSelected the day (loading starts), Loaded the day's values and bars, Done the end
 * of a load that brought no value (no reading that day, or a failure).
 */
public abstract class HeartRateUiState {
    /** Default top of the value axis while no reading is known. */
    public static final float DEFAULT_AXIS_MAXIMUM = 1.25f * 200.0f;

    public final LocalDate date;
    public final String dateText;
    public final boolean canSelectNextDay;
    /**
     * loading covers the whole screen and is passed in by DateSelected and Loaded; graphLoading
     * covers the chart alone, set true by Empty, Settings and DateSelected and false by Loaded and
     * Done.
     */
    public final boolean loading;
    public final boolean graphLoading;
    public final boolean is24Hour;
    /**
     * The day's activity rows; Empty, Settings and Done set an empty list, and DateSelected keeps
     * the current one until Loaded replaces it.
     */
    public final List<ActivityListItem> activities;
    public final HeartRatePlotState plotState;

    public HeartRateUiState(LocalDate date, String dateText, boolean canSelectNextDay, boolean loading, boolean graphLoading, boolean is24Hour, List<ActivityListItem> activities, HeartRatePlotState plotState) {
        this.date = date;
        this.dateText = dateText;
        this.canSelectNextDay = canSelectNextDay;
        this.loading = loading;
        this.graphLoading = graphLoading;
        this.is24Hour = is24Hour;
        this.activities = activities;
        this.plotState = plotState;
    }

    public LocalDate getDate() {
        return date;
    }

    public String getDateText() {
        return dateText;
    }

    public boolean canSelectNextDay() {
        return canSelectNextDay;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isGraphLoading() {
        return graphLoading;
    }

    public List<ActivityListItem> getActivities() {
        return activities;
    }

    public HeartRatePlotState getPlotState() {
        return plotState;
    }

    /** Before anything is known: today, no value, loading. */
    public static final class Empty extends HeartRateUiState {
        public Empty() {
            // Starts on today's date with 24-hour time, no axis labels, zero slots and no values;
            // the chart's top is DEFAULT_AXIS_MAXIMUM, which evaluates to 250.
            super(LocalDate.now(), "", false, true, true, true, Collections.emptyList(),
                    new HeartRatePlotState(new String[0], 0, null, null, null, DEFAULT_AXIS_MAXIMUM, false, null));
        }
    }

    /** The hour format and the labels of the time axis over the day's slots (only the labels change). */
    public static final class Settings extends HeartRateUiState {
        public Settings(boolean is24Hour, String[] labels, int slotCount) {
            // Takes no current state, so any date, title or activities chosen before are replaced
            // by today and an empty list; publishing it after DateSelected would drop the selected
            // day.
            super(LocalDate.now(), "", false, true, true, is24Hour, Collections.emptyList(),
                    new HeartRatePlotState(labels, slotCount, null, null, null, DEFAULT_AXIS_MAXIMUM, false, null));
        }
    }

    /** A day was chosen: its date and title, whether a next day exists; its values are loading. */
    public static final class DateSelected extends HeartRateUiState {
        public DateSelected(HeartRateUiState current, boolean canSelectNextDay, boolean loading, String dateText, LocalDate date) {
            // Keeps the previous plot state, so the last day's bars and values stay on the chart
            // until Loaded or Done replaces them.
            super(date, dateText, canSelectNextDay, loading, true, current.is24Hour, current.activities, current.plotState);
        }
    }

    /** The day's heart rates are in: mean, lowest and highest, its activities and its bars. */
    public static final class Loaded extends HeartRateUiState {
        public Loaded(HeartRateUiState current, boolean loading, int meanHeartRate, int minHeartRate, int maxHeartRate, List<ActivityListItem> activities, float axisMaximum, boolean hasSportActivity, BarData barData) {
            // Only the labels and slot count come from the current plot; everything else belongs
            // to the new day, with graph loading off.
            super(current.date, current.dateText, current.canSelectNextDay, loading, false, current.is24Hour, activities,
                    new HeartRatePlotState(current.plotState.labels, current.plotState.slotCount, meanHeartRate, minHeartRate, maxHeartRate, axisMaximum, hasSportActivity, barData));
        }
    }

    /** The load ended without values: loading stops and the chart shows the given (empty) bars. */
    public static final class Done extends HeartRateUiState {
        public Done(HeartRateUiState current, BarData barData) {
            // Values go back to null and the axis top to 250, so the chart shows no mean, lowest
            // or highest.
            super(current.date, current.dateText, current.canSelectNextDay, false, false, current.is24Hour, Collections.emptyList(),
                    new HeartRatePlotState(current.plotState.labels, current.plotState.slotCount, null, null, null, DEFAULT_AXIS_MAXIMUM, false, barData));
        }
    }
}
