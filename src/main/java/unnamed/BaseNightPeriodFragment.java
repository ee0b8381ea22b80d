/*
 * Its only member, loadData, is what each period page implements to refill itself for the current
 * date.
 */
package unnamed;

/**
 * A period page of the night details (one night, or week/month/year totals); its host asks it to
 * reload when the selected date changes.
 */
public abstract class BaseNightPeriodFragment extends BaseFragment {

    public abstract void loadData();
}
