/*
 * Fills a SumUpFragment's unitSettings and presenter fields. injectMembers takes one
 * PreferencesAppManager and one SumUpPresenter from the providers, in that order, and writes them
 * straight into the fragment. The static setters do the same for objects already in hand.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.sumup.SumUpFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SumUpFragmentInjector implements MembersInjector<SumUpFragment> {
    private final Provider<PreferencesAppManager> unitSettingsProvider;
    private final Provider<SumUpPresenter> presenterProvider;

    public SumUpFragmentInjector(
            Provider<PreferencesAppManager> unitSettingsProvider,
            Provider<SumUpPresenter> presenterProvider) {
        this.unitSettingsProvider = unitSettingsProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SumUpFragment instance) {
        // The providers are asked again on each injection, and the fields are overwritten without
        // any check.
        injectUnitSettings(instance, unitSettingsProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectUnitSettings(SumUpFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.unitSettings = preferencesAppManager;
    }

    public static void injectPresenter(SumUpFragment instance, SumUpPresenter presenter) {
        instance.presenter = presenter;
    }
}
