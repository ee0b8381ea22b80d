/*
 * Subclass of SettingsBase that adds no members of its own.
 */
package unnamed;

public class BaseSettings extends SettingsBase {
}
