package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.sumup.SumUpFragment;

/**
 * Sets the injected fields of SumUpFragment; each call overwrites the field.
 */
public final class SumUpFragmentInjector {

    public static void injectUnitSettings(SumUpFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.unitSettings = preferencesAppManager;
    }

    public static void injectPresenter(SumUpFragment instance, SumUpPresenter presenter) {
        instance.presenter = presenter;
    }
}
