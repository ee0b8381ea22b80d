package unnamed;

/**
 * Sets the injected fields of ActivitySettingsFragment; each call overwrites the field.
 */
public final class ActivitySettingsFragmentInjector {

    public static void injectActivitySettingsViewModel(ActivitySettingsFragment instance, SetupWeightViewModel setupWeightViewModel) {
        instance.activitySettingsViewModel = setupWeightViewModel;
    }
}
