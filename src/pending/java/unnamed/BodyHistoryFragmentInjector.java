package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodDay.BodyDetailsPeriodDayFragment;

/**
 * Sets the injected fields of BodyDetailsPeriodDayFragment; each call overwrites the field.
 */
public final class BodyHistoryFragmentInjector {

    public static void injectBodyHistoryViewModel(BodyDetailsPeriodDayFragment instance, BodyDetailsPresenter bodyDetailsPresenter) {
        instance.presenter = bodyDetailsPresenter;
    }
}
