package unnamed;

import android.os.Bundle;

import dec.geo.sdk.businesslayer.data.productsettings.Page;
import dec.geo.sdk.businesslayer.data.productsettings.SportsMetric;

import java.util.List;

/**
 * Screen operations covering lifecycle, loading progress, restored state and page selection.
 */
public interface PagesContract {
    void setPresenter(PagesView presenter);

    void finish();

    void showLoading();

    void hideLoading();

    /**
     * progress is reported as a count out of max.
     */
    void updateProgress(int progress, int max);

    List<Page> getPages();

    List<SportsMetric> getSportsMetrics();

    void resume();

    void pause();

    void refresh();

    void stop();

    void dismiss();

    void restoreState(Bundle state);

    void clearSelection();

    void setCurrentPage(int page);
}
