package unnamed;

/**
 * Extends AppComponent2 with a single member that takes a HomeSettingsFragment.
 */
public interface AppComponentContract extends AppComponent2 {
    void inject(HomeSettingsFragment fragment);
}
