package unnamed;

/**
 * Sets the injected fields of ProfileSettingsFragment; each call overwrites the field.
 */
public final class ProfileSettingsFragmentInjector {

    public static void injectProfileSettingsViewModel(ProfileSettingsFragment instance, ProfileSettingsViewModel profileSettingsViewModel) {
        instance.profileSettingsViewModel = profileSettingsViewModel;
    }
}
