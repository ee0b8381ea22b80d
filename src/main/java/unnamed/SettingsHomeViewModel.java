/*
 * Empty view model type that gives the settings screen something to inject.
 */
package unnamed;

public class SettingsHomeViewModel {
}
