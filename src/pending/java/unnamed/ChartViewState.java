/*
 * Immutable UI state for a chart view: flags for details, chart and legend, a date title, the
 * current date, an activity list and a ChartDetails. Each nested subclass is a fixed way to build
 * a state, most of them from an oldState, so callers move between states by passing the previous
 * one in. DefaultState and LabelsState start fresh with today's date. ResetState keeps the old
 * details object as it is, while GraphDataState and HeartRateDataState wrap the previous details
 * into new ones.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.github.mikephil.charting.data.BarData;

import java.time.LocalDate;
import java.util.List;

public abstract class ChartViewState {

    public final boolean showDetails;
    public final boolean showChart;
    public final boolean showLegend;
    public final String dateTitle;
    public final LocalDate currentDate;
    public final List<ActivityListItem> activities;
    public final ChartDetails graphData;

    public ChartViewState(boolean showDetails, boolean showChart, boolean showLegend, String dateTitle, LocalDate currentDate, List<? extends ActivityListItem> activities, ChartDetails graphData) {
        this.showDetails = showDetails;
        this.showChart = showChart;
        this.showLegend = showLegend;
        this.dateTitle = dateTitle;
        this.currentDate = currentDate;
        // Unchecked cast of the wildcard list; the list reference is stored as given, not copied.
        this.activities = (List<ActivityListItem>) activities;
        this.graphData = graphData;
    }

    /**
     * The marker argument is unused; every subclass passes null and ends up in the main
     * constructor.
     */
    public ChartViewState(boolean showDetails, boolean showChart, boolean showLegend, String dateTitle, LocalDate currentDate, List activities, ChartDetails graphData, DefaultConstructorMarker marker) {
        this(showDetails, showChart, showLegend, dateTitle, currentDate, activities, graphData);
    }

    public final LocalDate getCurrentDate() {
        return currentDate;
    }

    public final List<ActivityListItem> getActivities() {
        return activities;
    }

    public final String getDateTitle() {
        return dateTitle;
    }

    public final ChartDetails getGraphData() {
        return graphData;
    }

    public final boolean getShowLegend() {
        return showLegend;
    }

    public final boolean getShowChart() {
        return showChart;
    }

    public final boolean getShowDetails() {
        return showDetails;
    }

    public static final class DefaultState extends ChartViewState {
        public DefaultState() {
            // Chart shown, details and legend hidden, empty title and activity list, today's date.
            super(false, true, false, "", LocalDate.now(), CollectionsKt.emptyList(), new ChartDetails.DefaultDetails(), null);
        }
    }

    public static final class ResetState extends ChartViewState {
        public ResetState(
                ChartViewState oldState,
                boolean showDetails,
                boolean showLegend,
                String dateTitle,
                LocalDate currentDate
        ) {
            // Hides the chart and clears the activities but keeps the previous ChartDetails object
            // itself.
            super(
                    showDetails,
                    false,
                    showLegend,
                    dateTitle,
                    currentDate,
                    CollectionsKt.emptyList(),
                    oldState.getGraphData(),
                    null
            );
        }
    }

    public static final class LabelsState extends ChartViewState {
        public LabelsState(boolean showLegend, String[] bottomLabels, int defaultLeg) {
            // showLegend goes only into LabelsDetails; the state's own legend flag stays false.
            super(false, true, false, "", LocalDate.now(), CollectionsKt.emptyList(),
                    new ChartDetails.LabelsDetails(showLegend, bottomLabels, defaultLeg), null);
        }
    }

    public static final class GraphDataState extends ChartViewState {
        public GraphDataState(ChartViewState oldState, BarData graphData) {
            // Keeps the details flag, title and date from oldState, hides chart and legend, and
            // chains the old details into GraphDetails along with the new bar data.
            super(
                    oldState.getShowDetails(),
                    false,
                    false,
                    oldState.getDateTitle(),
                    oldState.getCurrentDate(),
                    CollectionsKt.emptyList(),
                    new ChartDetails.GraphDetails(oldState.getGraphData(), graphData),
                    null
            );
        }
    }

    public static final class HeartRateDataState extends ChartViewState {
        public HeartRateDataState(
                ChartViewState oldState,
                boolean showLegend,
                Integer restingFrequency,
                Integer minimalFrequency,
                Integer maximalFrequency,
                List<? extends ActivityListItem> dailyHeartRateActivityList,
                float coachingGraphOffset,
                boolean enableBPMAdaptLayout,
                BarData dailyHeartRateGraphData
        ) {
            // Unlike the other transitions, it keeps oldState's chart flag and takes the legend
            // flag and the activity list from the caller.
            super(
                    oldState.getShowDetails(),
                    oldState.getShowChart(),
                    showLegend,
                    oldState.getDateTitle(),
                    oldState.getCurrentDate(),
                    dailyHeartRateActivityList,
                    new ChartDetails.HeartRateDetails(
                            oldState.getGraphData(),
                            restingFrequency,
                            minimalFrequency,
                            maximalFrequency,
                            coachingGraphOffset,
                            enableBPMAdaptLayout,
                            dailyHeartRateGraphData
                    ),
                    null
            );
        }
    }
}
