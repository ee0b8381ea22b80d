package unnamed;

/**
 * Holds what the dependency graph hands to it.
 */
public class SettingsHomeViewModel {
}
