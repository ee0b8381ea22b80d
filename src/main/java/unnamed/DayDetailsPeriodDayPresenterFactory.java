/*
 * Static factory that builds a fresh DayDetailsPeriodDayPresenter from a context and a ResultModel
 * view on each call.
 */
package unnamed;

import android.content.Context;

/**
 * Creates a new DayDetailsPeriodDayPresenter on every call.
 */
public final class DayDetailsPeriodDayPresenterFactory {

    public static DayDetailsPeriodDayPresenter newInstance(Context context, ResultModel view) {
        return new DayDetailsPeriodDayPresenter(context, view);
    }
}
