/*
 * Callbacks a pager page implements, one for date changes and one for position changes.
 */
package unnamed;

/**
 * A dashboard pager page that follows the selected date and the pager position.
 */
public interface DashboardPage {

    void onDateChanged();

    void updatePosition(int position);
}
