package unnamed;

/**
 * Base of the week / month / year period pages of the daily details.
 */
public abstract class BasePeriodFragment extends DailyDetailsPeriodFragment {
}
