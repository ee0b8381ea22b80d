/*
 * Drives the page configuration presenter through a recording view and checks the configuration it
 * hands back through the view's finish call. Setup wraps a biking configuration in a Bundle under
 * the pages extra: one page holds two values and one is all disabled. It attaches the view and
 * only then loads the Bundle, so the calls the presenter makes while loading are recorded. Each
 * test then edits, adds or removes pages and values, and reads either the presenter's page list or
 * the fields the view stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import dec.geo.sdk.businesslayer.data.productsettings.BikeReferenceMetric;
import dec.geo.sdk.businesslayer.data.productsettings.Page;
import dec.geo.sdk.businesslayer.data.productsettings.PageConfiguration;
import dec.geo.sdk.businesslayer.data.productsettings.SportIndex;
import dec.geo.sdk.businesslayer.data.productsettings.SportsMetric;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bike computer's page configuration screen: what it hands back to the settings. */
@RunWith(RobolectricTestRunner.class)
public class PagesPresenterTest {

    private static final String PAGES = "com.torrodex.decathlonconnect.extra.PAGES";

    private final RecordingView view = new RecordingView();
    /**
     * The presenter under test comes from DefaultEventFactory and is used only through
     * PagesContract.
     */
    private final PagesContract presenter = new DefaultEventFactory().createEvent();

    /**
     * Builds a page of exactly five slots numbered 1 to 5, filling them in order with the given
     * metrics and the rest with DISABLED; page(TIME, TRIP_DISTANCE) gives TIME, TRIP_DISTANCE,
     * then three DISABLED slots.
     */
    private static Page page(BikeReferenceMetric... metrics) {
        Page page = new Page();
        for (int i = 0; i < 5; i++) {
            BikeReferenceMetric metric = i < metrics.length ? metrics[i] : BikeReferenceMetric.DISABLED;
            page.setMetric(i + 1, new SportsMetric(metric.getMetricId()));
        }
        return page;
    }

    @Before
    public void openScreen() {
        PageConfiguration configuration = new PageConfiguration();
        configuration.setSportIndex(SportIndex.BIKING);
        configuration.setPage(1, page(BikeReferenceMetric.TIME, BikeReferenceMetric.TRIP_DISTANCE));
        // An all-disabled page, which the first test expects the presenter to leave out of its
        // page list when loading.
        configuration.setPage(2, page());
        Bundle extras = new Bundle();
        extras.putParcelable(PAGES, configuration);
        presenter.setView(view);
        presenter.loadPagesFromBundle(extras);
    }

    @Test
    public void editedValueGoesBackWithEmptyPagesDroppedAndFiveSlotsFilled() {
        assertEquals(1, presenter.getPages().size());

        // The index counts from 0 within the current page, so index 1 replaces TRIP_DISTANCE, and
        // the result then holds the new value in slot 2.
        presenter.setMetricConfigurationId(1, BikeReferenceMetric.CURRENT_SPEED.getMetricId());
        presenter.saveConfiguration();

        PageConfiguration result = view.result.getParcelable(PAGES);
        assertEquals(SportIndex.BIKING, result.getSportIndex());
        // The saved configuration is padded back to five pages keyed 1 to 5; page 5 here holds
        // only DISABLED.
        assertEquals(5, result.getPages().size());
        Page first = result.getPages().get(1);
        assertEquals(BikeReferenceMetric.TIME.getMetricId(), first.getMetric(1).getConfigurationID());
        assertEquals(BikeReferenceMetric.CURRENT_SPEED.getMetricId(), first.getMetric(2).getConfigurationID());
        assertEquals(BikeReferenceMetric.DISABLED.getMetricId(), result.getPages().get(5).getMetric(1).getConfigurationID());
    }

    @Test
    public void aValueNotChosenYetKeepsTheScreenOpen() {
        // A third value slot is added but left unchosen, so saving must show the error and must
        // not call finishWithResult.
        presenter.addMetric();
        presenter.saveConfiguration();

        assertTrue(view.unknownValuesError);
        assertNull(view.result);

        // Choosing the added slot at index 2, which is slot 3 in the result, lets the second save
        // go through.
        presenter.setMetricConfigurationId(2, BikeReferenceMetric.CALORIES.getMetricId());
        presenter.saveConfiguration();
        assertEquals(BikeReferenceMetric.CALORIES.getMetricId(),
                ((PageConfiguration) view.result.getParcelable(PAGES)).getPages().get(1).getMetric(3).getConfigurationID());
    }

    @Test
    public void anAddedPageStartsWithThreeValuesToChooseAndTheLastPageCannotBeDeleted() {
        // With a single page loaded, the trash is already hidden right after setup.
        assertEquals(android.view.View.INVISIBLE, view.trashVisibility);

        // From the last page this adds a new page and navigates to it at position 1, counted from
        // 0.
        presenter.showNextPage();

        assertEquals(2, presenter.getPages().size());
        assertEquals(2, view.shownPosition + 1);
        assertEquals(android.view.View.VISIBLE, view.trashVisibility);
        presenter.saveConfiguration();
        assertTrue(view.unknownValuesError);

        // Removing the added page brings back one page and hides the trash again.
        presenter.removeCurrentPage();
        assertEquals(1, presenter.getPages().size());
        assertEquals(android.view.View.INVISIBLE, view.trashVisibility);
    }

    /**
     * Stores only what the tests assert: the result Bundle, whether the unknown values error was
     * shown, and the last trash visibility and screen position, where -1 means never set.
     */
    private static final class RecordingView implements PagesConfigurationsView {
        Bundle result;
        boolean unknownValuesError;
        int trashVisibility = -1;
        int shownPosition = -1;

        @Override public void scrollLeft() { }
        @Override public void scrollRight() { }
        @Override public void showDeleteConfirmation() { }
        @Override public void setNextScreenVisibility(int visibility) { }
        @Override public void setPreviousScreenVisibility(int visibility) { }
        @Override public void setLeftAddScreenContainerVisibility(int visibility) { }
        @Override public void setRightAddScreenContainerVisibility(int visibility) { }
        @Override public void setRemoveValueEnabled(boolean enabled) { }
        @Override public void setAddValueEnabled(boolean enabled) { }
        @Override public void showUnknownValuesError() { unknownValuesError = true; }
        @Override public void navigateToScreen(int position) { shownPosition = position; }
        @Override public void setScreenIndicator(int currentPosition, int pagesCount) { }
        @Override public void setTrashVisibility(int visibility) { trashVisibility = visibility; }
        @Override public void refreshValues() { }
        @Override public void finishWithResult(Bundle bundle) { result = bundle; }
        @Override public void closeScreen() { }
        @Override public void confirmFinish() { }
        @Override public void confirmFinishOrShowPrevious() { }
    }
}
