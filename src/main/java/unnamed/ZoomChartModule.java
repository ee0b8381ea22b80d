/*
 * Wraps the given ActivityRepository in a new ZoomChartPresenter, whose constructor rejects null.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class ZoomChartModule {

    public ZoomChartPresenter provideZoomChartPresenter(ActivityRepository activityRepository) {
        return new ZoomChartPresenter(activityRepository);
    }
}
