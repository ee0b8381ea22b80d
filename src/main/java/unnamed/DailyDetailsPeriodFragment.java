/*
 * Adds one abstract reload method to BaseFragment that each concrete period page must implement.
 */
package unnamed;

/**
 * Base of the period pages of the daily details (the single day and the week / month / year
 * pages): the details screen asks the page shown to reload for the selected date.
 */
public abstract class DailyDetailsPeriodFragment extends BaseFragment {

    public abstract void reloadData();
}
