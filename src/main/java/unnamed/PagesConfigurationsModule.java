/*
 * Factory methods for the page configuration screen.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class PagesConfigurationsModule {

    public PagesConfigurationsViewModel providePagesConfigurationsViewModel() {
        return new PagesConfigurationsViewModel();
    }

    public PagesContract providePagesConfigurationsPresenter() {
        // The presenter comes from createEvent on a fresh DefaultEventFactory.
        return new DefaultEventFactory().createEvent();
    }
}
