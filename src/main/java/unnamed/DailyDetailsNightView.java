/*
 * Declares four calls: show a tab by index, wire tabs, refresh, redraw.
 */
package unnamed;

/**
 * The night details screen as its presenter drives it.
 */
public interface DailyDetailsNightView {

    void showTab(int selectedTab);

    void setupTabListener();

    void onRefresh();

    void updateUi();
}
