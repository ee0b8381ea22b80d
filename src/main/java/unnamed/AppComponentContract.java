package unnamed;

/**
 * Extends CoreComponent with a single member that takes a HomeSettingsFragment.
 */
public interface AppComponentContract extends CoreComponent {
    void inject(HomeSettingsFragment fragment);
}
