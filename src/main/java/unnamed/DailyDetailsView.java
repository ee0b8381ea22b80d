/*
 * Declares the four calls a presenter makes: wire the tab bar, pick a tab, refresh, redraw.
 */
package unnamed;

/**
 * A daily details screen (body, night) as its presenter drives it: a tab bar of periods and the
 * data of the selected period.
 */
public interface DailyDetailsView {

    void setupTabBarListener();

    void onTabSelected(int tab);

    void onRefresh();

    void updateUi();
}
