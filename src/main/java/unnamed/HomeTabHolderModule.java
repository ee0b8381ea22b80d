package unnamed;

/**
 * Module of the home tab holder graph: hands the screen to its presenter as the presenter's view.
 */
public final class HomeTabHolderModule {

    public final HomeView view;

    public HomeTabHolderModule(HomeView view) {
        this.view = view;
    }

    public HomeView provideView() {
        return view;
    }
}
