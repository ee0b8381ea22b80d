/*
 * Holds one view, set at construction, and returns that same instance from every provideView call,
 * never a new one.
 */
package unnamed;

/**
 * Provides the view of the week, month and year sleep page: the page it was built for.
 */
public final class NightDetailsPeriodWeekMonthYearModule {
    public final NightDetailsPeriodWeekMonthYearView view;

    public NightDetailsPeriodWeekMonthYearModule(NightDetailsPeriodWeekMonthYearView view) {
        this.view = view;
    }

    public NightDetailsPeriodWeekMonthYearView provideView() {
        return view;
    }
}
