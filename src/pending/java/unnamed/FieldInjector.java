/*
 * Assigns the given UserSettingsViewModel to a HomeSettingsFragment's viewModel field.
 */
package unnamed;

public final class FieldInjector implements InstanceInjector<HomeSettingsFragment> {


    public static void injectField(HomeSettingsFragment instance, UserSettingsViewModel parameter) {
        instance.viewModel = parameter;
    }
}
