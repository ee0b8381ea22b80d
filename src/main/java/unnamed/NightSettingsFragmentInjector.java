/*
 * Sets the sleep setup fragment's presenter from a provider; injectMembers takes a fresh value on
 * each call, and the static setter lets a given presenter be set directly.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.generic.setup.sleep.SetupSleepFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NightSettingsFragmentInjector implements MembersInjector<SetupSleepFragment> {
    private final Provider<SetupSleepPresenter> nightSettingsViewModelProvider;

    public NightSettingsFragmentInjector(Provider<SetupSleepPresenter> nightSettingsViewModelProvider) {
        this.nightSettingsViewModelProvider = nightSettingsViewModelProvider;
    }

    @Override
    public void injectMembers(SetupSleepFragment instance) {
        injectNightSettingsViewModel(instance, nightSettingsViewModelProvider.get());
    }

    public static void injectNightSettingsViewModel(SetupSleepFragment instance, SetupSleepPresenter setupSleepPresenter) {
        // Overwrites any presenter set before.
        instance.presenter = setupSleepPresenter;
    }
}
