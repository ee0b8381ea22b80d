package unnamed;

/**
 * Sets the injected fields of SettingsFragment; each call overwrites the field.
 */
public final class SettingsHomeFragmentInjector {

    public static void injectViewModel(SettingsFragment instance, SettingsHomeViewModel settingsHomeViewModel) {
        instance.viewModel = settingsHomeViewModel;
    }
}
