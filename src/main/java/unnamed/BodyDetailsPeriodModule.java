/*
 * Picks the implementation behind BodyDetailsPresenter: provideMeasureViewModel builds a
 * BodyDetailsPeriodWeekMonthYearPresenter from the five dependencies it is handed, passed on in
 * the same order.
 */
package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodWeekMonthYear.BodyDetailsPeriodWeekMonthYearPresenter;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class BodyDetailsPeriodModule {

    public BodyDetailsPresenter provideMeasureViewModel(Context context, LinkdataRepository linkdataRepository, DatabaseUserManager databaseUserManager, AccountProvider accountProvider, PreferencesAppManager preferencesAppManager) {
        return new BodyDetailsPeriodWeekMonthYearPresenter(context, linkdataRepository, databaseUserManager, accountProvider, preferencesAppManager);
    }
}
