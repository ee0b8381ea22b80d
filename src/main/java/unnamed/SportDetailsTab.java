/*
 * Each tab reports its fixed type and may react to being shown or hidden.
 */
package unnamed;

/**
 * A tab of the sport details pager. The type is the tab's place in SportsPagerAdapter: 0 sum-up,
 * 1 stats, 2 splits, 3 zones. Tabs with nothing to do when shown or hidden keep the defaults.
 */
public interface SportDetailsTab {

    int getFragmentType();

    default void onTabShown() {
    }

    default void onTabHidden() {
    }
}
