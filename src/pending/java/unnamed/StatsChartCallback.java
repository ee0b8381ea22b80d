package unnamed;

/**
 * Told what the user does on the stats chart.
 */
public interface StatsChartCallback {

    /** The user lifted the finger from the chart. */
    void onChartReleased();

    /** The cursor stands on the track point of this time. */
    void onTrackPointSelected(TrackPoint trackPoint);

    /** A value of the chart was selected. */
    void onChartValueSelected();
}
