/*
 * Static helper only: each call asks the module afresh and throws a NullPointerException instead
 * of passing on a null view.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the view through NightDetailsPeriodWeekMonthYearModule.provideView; a null from the
 * module fails here.
 */
public final class PeriodWeekMonthYearViewFactory {

    public static NightDetailsPeriodWeekMonthYearView provideView(NightDetailsPeriodWeekMonthYearModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideView());
    }
}
