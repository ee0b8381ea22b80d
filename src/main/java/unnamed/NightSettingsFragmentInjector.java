package unnamed;

import com.torrodex.decathlonconnect.screens.generic.setup.sleep.SetupSleepFragment;

/**
 * Sets the injected fields of SetupSleepFragment; each call overwrites the field.
 */
public final class NightSettingsFragmentInjector {

    public static void injectNightSettingsViewModel(SetupSleepFragment instance, SetupSleepPresenter setupSleepPresenter) {
        instance.presenter = setupSleepPresenter;
    }
}
