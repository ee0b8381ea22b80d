/*
 * Keeps the attached view and, on start, sets up its tab bar before selecting the stored period;
 * attachView must come first or start throws NullPointerException.
 */
package unnamed;

/**
 * Presenter of the day details page: sets up the tab bar and opens the period the dashboard asked
 * for.
 */
public class HomeDailyDetailsDayPresenter {

    public HomeDailyDetailsDayView view;

    public void attachView(HomeDailyDetailsDayView view) {
        this.view = view;
    }

    /**
     * The page stores the dashboard view it was opened with (3, the day, by default) through
     * HomePresenter.setRetryLimit; that value is the period shown first.
     */
    public void start() {
        view.setupTabBar();
        view.showPeriod(HomePresenter.getRetryLimit());
    }
}
