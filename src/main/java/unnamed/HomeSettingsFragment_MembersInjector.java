package unnamed;

/**
 * Injects the settings screen's own fields.
 */
public final class HomeSettingsFragment_MembersInjector {

    public static void injectVm(HomeSettingsFragment instance, UserSettingsViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
