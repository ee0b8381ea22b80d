/*
 * Keeps the view given by attachView. init and onResume each forward one call to it and do nothing
 * while no view is attached.
 */
package unnamed;

/**
 * Drives a daily details screen: wires its tab bar once the screen is built and reloads its data
 * each time it comes back to the front.
 */
public class DailyDetailsPresenter {

    public DailyDetailsView view;

    public void attachView(DailyDetailsView view) {
        this.view = view;
    }

    /**
     * Called once the screen has its views: from then on period changes reach the screen.
     */
    public void init() {
        if (view != null) {
            view.setupTabBarListener();
        }
    }

    /**
     * Runs on every resume, not only the first, and calls nothing on a null view.
     */
    public void onResume() {
        if (view != null) {
            view.onRefresh();
        }
    }
}
