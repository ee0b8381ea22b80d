package unnamed;

/**
 * Sets the injected fields of NightSettingsFragment; each call overwrites the field.
 */
public final class NightSettingsFragmentInjector {

    public static void injectNightSettingsViewModel(NightSettingsFragment instance, NightSettingsViewModel nightSettingsViewModel) {
        instance.nightSettingsViewModel = nightSettingsViewModel;
    }
}
