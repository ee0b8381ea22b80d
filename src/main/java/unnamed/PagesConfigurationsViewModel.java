/*
 * Because this is a ViewModel, the pages list outlives configuration changes of the screen.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dec.geo.sdk.businesslayer.data.productsettings.Page;

import java.util.List;

/**
 * The watch pages being configured, shared by the page configuration screen with what it shows;
 * the screen hands in the presenter's pages each time they change.
 */
public class PagesConfigurationsViewModel extends ViewModel {
    public final MutableLiveData<List<Page>> pages = new MutableLiveData<>();

    /**
     * setValue must run on the main thread. Observers get the same list object, not a copy, and
     * in-place edits to that list notify nobody.
     */
    public void updatePages(List<Page> pages) {
        this.pages.setValue(pages);
    }
}
