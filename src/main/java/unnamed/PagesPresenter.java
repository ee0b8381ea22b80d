/*
 * Drives a screen that edits up to five pages of sport metrics, each page holding numbered metric
 * slots. Pages arrive from a Bundle through parsePages, which drops empty ones, and leave through
 * buildConfigurationBundle once saveConfiguration passes. The presenter keeps the page list, the
 * index of the shown page and a metrics list for that page. Nearly every change ends in reloadPage
 * or updateView, which rebuild that list and push arrows, add and remove buttons, trash and
 * indicator state to the view. A metric marked UNKNOWN blocks showing another page, finishing and
 * saving until a value is picked.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import dec.geo.sdk.businesslayer.data.productsettings.BikeReferenceMetric;
import dec.geo.sdk.businesslayer.data.productsettings.Page;
import dec.geo.sdk.businesslayer.data.productsettings.PageConfiguration;
import dec.geo.sdk.businesslayer.data.productsettings.SportIndex;
import dec.geo.sdk.businesslayer.data.productsettings.SportsMetric;

import java.util.ArrayList;
import java.util.List;

public class PagesPresenter implements PagesContract  {

    /**
     * May be null; the methods that end in reloadPage or updateView check it before calling into
     * the view.
     */
    public PagesConfigurationsView view;
    public List<Page> pages = new ArrayList<>();
    public SportIndex sportIndex;
    /**
     * Metrics of the page at pageIndex, in slot order; rebuilt from scratch by reloadPage and the
     * only list that hasUnknownMetric and getEnabledMetrics inspect.
     */
    public List<SportsMetric> metrics =new ArrayList<>();
    /**
     * Zero-based index of the shown page; the screen indicator shows it plus one.
     */
    public int pageIndex = 0;
@Override
  public void  setView(PagesConfigurationsView view)
{
    this.view=view;
}
    @Override
    public void loadPagesFromBundle(Bundle bundle) {
        // Appends to any pages already held, then shows the page at the current index, which is 0
        // unless set earlier.
        this.pages.addAll(parsePages(bundle));
        reloadPage();
    }
    @Override
    public void setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
        reloadPage();
    }
    @Override
    public void showCurrentPage(){
        // Only the shown page's metrics are checked. Otherwise a fresh page is inserted at the
        // current index, so the page shown so far moves one place right.
        if (hasUnknownMetric()) {
            view.showUnknownValuesError();
        } else {
            addPage(pageIndex);
        }
    }
    @Override
    public void showNextPage()
    {
        if (hasUnknownMetric()) {
            view.showUnknownValuesError();
        } else {

            // Inserts the new page just after the shown one and moves to it; at index 1 the new
            // page lands at index 2.
            addPage(pageIndex+1);
        }

    }
    @Override
    public void removeCurrentPage(){
        // Clamps the index when the removed page was last: removing index 3 of four pages leaves
        // three pages and index 2. updateView shows the trash only while two or more pages exist.
        pages.remove(pageIndex);
        pageIndex = Math.min(pageIndex, pages.size() - 1);
        reloadPage();
    }

    @Override
    public void close() {
        if (view != null) {
            view.closeScreen();
        }
    }

    @Override
    public void finish() {
        if (view != null) {
            if (hasUnknownMetric()) {
                view.showUnknownValuesError();
            } else {
                view.confirmFinish();
            }
        }
    }
    @Override
    public List<Page> getPages(){
        return pages;
    }

    @Override
    public void finishOrShowPrevious(){
        if (view != null) {
            if (hasUnknownMetric()) {
                view.showUnknownValuesError();
            } else {
                view.confirmFinishOrShowPrevious();
            }
        }
    }

    @Override
    public List<SportsMetric> getMetrics() {
        return metrics;
    }

    @Override
    public void addMetric() {
        // Enables the slot right after the enabled count by marking it UNKNOWN, which expects
        // enabled metrics to sit before disabled ones: with three enabled, index 3 (the fourth
        // slot) is switched on. The cap of five matches the five slots addPage creates.
        int metricsEnabled = getEnabledMetrics().size();
        if (metricsEnabled < 5) {
            metrics.get(metricsEnabled).setConfigurationID(BikeReferenceMetric.UNKNOWN.getMetricId());
            notifyPageChanged();
            updateView();
        }
    }

    @Override
    public void removeMetric(){
        // Disables the last enabled slot, e.g. index 3 when four are enabled; updateView turns the
        // remove button off once only one metric is enabled.
        int metricsEnabled = getEnabledMetrics().size();
        metrics.get(metricsEnabled - 1).setConfigurationID(BikeReferenceMetric.DISABLED.getMetricId());
        notifyPageChanged();
        updateView();
    }

    @Override
    public void setMetricConfigurationId(int metricIndex, int configurationId)
    {
        metrics.get(metricIndex).setConfigurationID(configurationId);
        notifyPageChanged();
        updateView();
    }

    public final void addPage(int index)
    {
        // pageIndex is updated even when the limit below stops the insert, and in that case no
        // reload runs.
        this.pageIndex = index;
        // The limit applies to the insert position, not to the page count.
        if (pageIndex < 5) {
            Page page = new Page();
            // Slot keys run 1 to 5; three slots start UNKNOWN so they must be filled before
            // leaving the page, and two start DISABLED.
            page.setMetric(1, new SportsMetric(BikeReferenceMetric.UNKNOWN.getMetricId()));
            page.setMetric(2, new SportsMetric(BikeReferenceMetric.UNKNOWN.getMetricId()));
            page.setMetric(3, new SportsMetric(BikeReferenceMetric.UNKNOWN.getMetricId()));
            page.setMetric(4, new SportsMetric(BikeReferenceMetric.DISABLED.getMetricId()));
            page.setMetric(5, new SportsMetric(BikeReferenceMetric.DISABLED.getMetricId()));
            pages.add(pageIndex, page);
            reloadPage();
        }
    }

    public final boolean isPageEmpty(Page page){
        // A missing page or metric map counts as empty, as does a page whose every slot is
        // DISABLED; a single enabled or UNKNOWN slot makes it non-empty.
        if ((page == null) || (page.getMetrics() == null)) return true;
        boolean empty = true;
        for (int i = 0; i < page.getMetrics().size(); i++) {
            if (page.getMetrics().valueAt(i).getConfigurationID() != BikeReferenceMetric.DISABLED.getMetricId()) {
                empty = false;
                break;
            }
        }
        return empty;
    }

    public final List<Page> parsePages(Bundle bundle){
        List<Page> pages = new ArrayList<>();
        // Without the key, or with a null configuration, no pages are returned and sportIndex
        // keeps its previous value.
        if (bundle.containsKey("com.torrodex.decathlonconnect.extra.PAGES")) {
            // parse configuration
            PageConfiguration pageConfiguration = bundle.getParcelable("com.torrodex.decathlonconnect.extra.PAGES");
            if (pageConfiguration != null) {
                for (int i = 0; i < pageConfiguration.getPages().size(); i++) {
                    // All-DISABLED pages are skipped, so the padding pages
                    // buildConfigurationBundle adds do not come back as visible pages.
                    if (!isPageEmpty(pageConfiguration.getPages().valueAt(i))) {
                        pages.add(pageConfiguration.getPages().valueAt(i));
                    }
                }
                // Kept so buildConfigurationBundle can write the same sport index back.
                sportIndex = pageConfiguration.getSportIndex();
            }
        }
        return pages;
    }

    public final void updateView() {
        if (view != null) {
            // Example: pageIndex 0 of three pages shows only the next arrow; pageIndex 2 of three
            // shows only the previous arrow.
            view.setPreviousScreenVisibility(pageIndex > 0 ? View.VISIBLE : View.INVISIBLE);
            view.setNextScreenVisibility(pageIndex < pages.size() - 1 ? View.VISIBLE : View.INVISIBLE);
            // Both add-page areas show while fewer than five pages exist.
            view.setLeftAddScreenContainerVisibility(pages.size() < 5 ? View.VISIBLE : View.INVISIBLE);
           view.setRightAddScreenContainerVisibility(pages.size() < 5 ? View.VISIBLE : View.INVISIBLE);
            // Adding allows up to five enabled metrics, and removing keeps at least one.
            view.setAddValueEnabled(getEnabledMetrics().size() < 5);
            view.setRemoveValueEnabled(getEnabledMetrics().size() > 1);
            view.setTrashVisibility(pages.size() >= 2 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * UNKNOWN metrics count as enabled here; only DISABLED ones are left out.
     */
    public final List<SportsMetric> getEnabledMetrics() {
        List<SportsMetric> enabledMetrics = new ArrayList<>();
        for (SportsMetric metric : metrics) {
            if (metric.getConfigurationID() != BikeReferenceMetric.DISABLED.getMetricId()) {
                enabledMetrics.add(metric);
            }
        }
        return enabledMetrics;
    }

    // Adds the page's metrics straight to the current metrics list; the returned list stays empty.
    public final List<SportsMetric> loadPageMetrics(Page page) {
        List<SportsMetric> pageMetrics = new ArrayList<>();
        for (int i = 0; i < page.getMetrics().size(); i++) {
            metrics.add(page.getMetrics().valueAt(i));
        }
        return pageMetrics;
    }

    /**
     * Looks only at the shown page, so an UNKNOWN slot on another page does not block finishing or
     * saving.
     */
    public final boolean hasUnknownMetric() {
        for (SportsMetric metric : metrics) {
            if (metric.getConfigurationID() == BikeReferenceMetric.UNKNOWN.getMetricId()) {
                return true;
            }
        }
        return false;
    }

    public final void notifyPageChanged() {
        if (view != null) {
            view.refreshValues();
        }
    }

    public final void notifyPageSelected() {
        if (view != null) {
            view.navigateToScreen(pageIndex);
        }
    }

    public final Bundle buildConfigurationBundle(List<Page> pageList) {
        Bundle bundle = new Bundle();
        // Pads the given list with all-DISABLED pages until it holds five; saveConfiguration
        // passes pages itself, so the presenter's own list grows too. Two pages get three padding
        // pages.
        if (pageList.size() < 5) {
            do {
                Page page = new Page();
                page.setMetric(1, new SportsMetric(BikeReferenceMetric.DISABLED.getMetricId()));
                page.setMetric(2, new SportsMetric(BikeReferenceMetric.DISABLED.getMetricId()));
                page.setMetric(3, new SportsMetric(BikeReferenceMetric.DISABLED.getMetricId()));
                page.setMetric(4, new SportsMetric(BikeReferenceMetric.DISABLED.getMetricId()));
                page.setMetric(5, new SportsMetric(BikeReferenceMetric.DISABLED.getMetricId()));
                pageList.add(page);
            }
            while (pageList.size() < 5);
        }

        PageConfiguration pageConfiguration = new PageConfiguration();
        pageConfiguration.setSportIndex(sportIndex);
        // Pages are written under keys 1 to n in list order, taken from the pages field rather
        // than from pageList.
        for (int i = 0; i < pages.size(); i++) {
            pageConfiguration.setPage(i + 1, pages.get(i));
        }
        bundle.putParcelable("com.torrodex.decathlonconnect.extra.PAGES", pageConfiguration);
        return bundle;
    }

    public final void reloadPage() {
        // Clearing first means an out-of-range index leaves metrics empty instead of holding the
        // previous page's values.
        metrics.clear();
        if (pageIndex < pages.size()) {
            metrics.addAll(loadPageMetrics(pages.get(pageIndex)));
        }
        // Metrics are filled before these notifications, so the view reads the new page's values.
        notifyPageSelected();
        notifyPageChanged();
        updateView();

        if (view != null) {
            // The indicator is one-based: index 2 of four pages shows 3 of 4.
            view.setScreenIndicator(pageIndex + 1, pages.size());
        }
    }

    @Override
    public void saveConfiguration()
    {
        if(view!=null)
        {
            if(hasUnknownMetric()){
                view.showUnknownValuesError();
            }else{
                // Reached only when the shown page has no UNKNOWN slot.
                Bundle bundle = buildConfigurationBundle(pages);
                view.finishWithResult(bundle);
            }
        }
    }

    @Override
    public void onPreviousScreenClick() {
        if (view != null) {
            view.scrollLeft();
        }
    }

    @Override
    public void onNextScreenClick() {
        if (view != null) {
            view.scrollRight();
        }
    }

    @Override
    public void onDeleteClick() {
        if (view != null) {
            view.showDeleteConfirmation();
        }
    }

}
