package unnamed;

import android.os.Bundle;

import dec.geo.sdk.businesslayer.data.productsettings.Page;
import dec.geo.sdk.businesslayer.data.productsettings.SportsMetric;

import java.util.List;

/**
 * Screen operations covering the pages loaded from the screen's extras, page selection, the
 * values of the current page and the way out with the edited pages.
 */
public interface PagesContract {
    void setView(PagesConfigurationsView view);

    void finish();

    void showCurrentPage();

    void showNextPage();

    /**
     * Sets the metric at metricIndex of the current page to configurationId.
     */
    void setMetricConfigurationId(int metricIndex, int configurationId);

    List<Page> getPages();

    List<SportsMetric> getMetrics();

    void removeCurrentPage();

    void close();

    void finishOrShowPrevious();

    void addMetric();

    void removeMetric();

    void loadPagesFromBundle(Bundle bundle);

    void saveConfiguration();

    void setPageIndex(int pageIndex);

    void onPreviousScreenClick();

    void onNextScreenClick();

    void onDeleteClick();
}
