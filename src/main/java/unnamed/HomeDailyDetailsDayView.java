/*
 * Callbacks the presenter uses to set up the tab bar, select a period and reload the shown page.
 */
package unnamed;

/**
 * The day details page as HomeDailyDetailsDayPresenter drives it.
 */
public interface HomeDailyDetailsDayView {

    /**
     * Reloads the period page shown.
     */
    void updateUi();

    void setupTabBar();

    /**
     * Selects a period in the tab bar: 1 week, 2 month, 3 day.
     */
    void showPeriod(int period);
}
