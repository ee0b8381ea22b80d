/*
 * Fills the presenter field of a ZoomChartActivity: injectMembers takes one presenter from the
 * provider and hands it to the static injector.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.zoom.ZoomChartActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ZoomChartActivityInjector implements MembersInjector<ZoomChartActivity> {
    private final Provider<ZoomChartPresenter> zoomChartViewModelProvider;

    public ZoomChartActivityInjector(Provider<ZoomChartPresenter> zoomChartViewModelProvider) {
        this.zoomChartViewModelProvider = zoomChartViewModelProvider;
    }

    @Override
    public void injectMembers(ZoomChartActivity instance) {
        injectZoomChartViewModel(instance, zoomChartViewModelProvider.get());
    }

    public static void injectZoomChartViewModel(ZoomChartActivity instance, ZoomChartPresenter zoomChartPresenter) {
        // Writes the field directly and replaces any presenter set earlier; the static form works
        // without an injector instance.
        instance.presenter = zoomChartPresenter;
    }
}
