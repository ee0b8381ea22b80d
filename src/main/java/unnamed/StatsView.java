/*
 * Declares what the stats presenter can ask of its screen. StatsPresenter uses hideLoading,
 * onEmptyState, showContent, updateFilterVisibility, showStatsData, showFilterDialog,
 * openZoomChart and finishHost; the other methods are not called from it.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.sport.StatsFilterType;

import java.util.List;

/**
 * The stats tab of an activity's details, as its presenter drives it: the chart of the chosen
 * measures, the route chart, the filters and the loading states.
 */
public interface StatsView {

    void openZoomChart(String activityId, List<StatsFilterType> selectedFilters);

    void showContent();

    void clearChart();

    void hideChartLines();

    /**
     * The third list holds one entry per heart-rate zone: its colour and its upper limit.
     */
    void showStatsData(ActivityDetails sportActivity, List<StatsFilterType> sportFilters, List<ZoneConfig> sportsFilters);

    void showRouteChart(ActivityDetails activity, List<ZoneConfig> measureList, boolean isEnduro);

    void clearChartSelection();

    void resetChartZoom();

    void hideChartLabels();

    void showChartLabels();

    void hideChartRoute();

    void resetChartView();

    void updateChartView();

    void showChartData(ActivityDetails activity);

    void setupChart();

    void hideGraphSelection();

    void finishHost();

    void hideLoading();

    void onRefresh();

    void onRetry();

    void onEmptyState();

    void onEmptyResult();

    void updateFilterVisibility(List<StatsFilterType> filters);

    void showFilterDialog();
}
