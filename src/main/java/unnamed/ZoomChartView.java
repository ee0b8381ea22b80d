package unnamed;

/**
 * The full-screen chart screen, as its presenter sees it.
 */
public interface ZoomChartView {
}
