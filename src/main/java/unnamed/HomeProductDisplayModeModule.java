/*
 * Holds the view given at construction and returns that same instance on every provideView call.
 */
package unnamed;

public final class HomeProductDisplayModeModule {

    public final HomeProductDisplayModeView view;

    public HomeProductDisplayModeModule(HomeProductDisplayModeView view) {
        this.view = view;
    }

    public HomeProductDisplayModeView provideView() {
        return view;
    }
}
