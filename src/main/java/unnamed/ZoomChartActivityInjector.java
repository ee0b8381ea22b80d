package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.zoom.ZoomChartActivity;

/**
 * Sets the injected fields of ZoomChartActivity; each call overwrites the field.
 */
public final class ZoomChartActivityInjector {

    public static void injectZoomChartViewModel(ZoomChartActivity instance, ZoomChartPresenter zoomChartPresenter) {
        instance.presenter = zoomChartPresenter;
    }
}
