package unnamed;

/**
 * Base of the single-day period pages of the daily details.
 */
public abstract class DailyDetailsPeriodFragment extends BaseFragment {
}
