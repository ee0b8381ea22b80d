/*
 * Declares three calls: wire the tab bar, react to a selected position, redraw.
 */
package unnamed;

/**
 * A daily details screen with a period tab bar, as its presenter drives it.
 */
public interface DailyDetailsTabs {

    void setupTabBarListener();

    void onTabSelected(int position);

    void updateUi();
}
