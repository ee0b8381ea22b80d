/*
 * Builds a body-details presenter and always returns the week/month/year period implementation.
 * The five dependencies are passed unchanged to its constructor, so callers never choose the
 * variant.
 */
package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodWeekMonthYear.BodyDetailsPeriodWeekMonthYearPresenter;

public class BodyDetailsPresenterFactory {

    public BodyDetailsPresenter factoryMethod(Context context, LinkdataRepository linkdataRepository, DatabaseUserManager databaseUserManager, AccountProvider accountProvider, PreferencesAppManager preferencesAppManager) {
        return new BodyDetailsPeriodWeekMonthYearPresenter(context, linkdataRepository, databaseUserManager, accountProvider, preferencesAppManager);
    }
}
