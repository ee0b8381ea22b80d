/*
 * Each create call asks the module again, so every caller gets a new ZoomChartPresenter over the
 * repository passed in.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through ZoomChartModule.provideZoomChartPresenter; a null from the module fails here.
 */
public final class ZoomChartViewModelFactory {
    public static ZoomChartPresenter create(ZoomChartModule module, ActivityRepository activityRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideZoomChartPresenter(activityRepository));
    }
}
