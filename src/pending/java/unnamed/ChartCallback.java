package unnamed;

/**
 * Told by the stats chart when it has drawn its data and when the touched point moves, so the
 * map can follow it.
 */
public interface ChartCallback {

    void onChartLoaded();

    void onMapPositionChanged(TrackPoint point);
}
