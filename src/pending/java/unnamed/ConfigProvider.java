/*
 * Supplies a Config through one getter to code that needs it.
 */
package unnamed;

public interface ConfigProvider {
    Config getConfig();
}
