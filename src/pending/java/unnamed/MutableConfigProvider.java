/*
 * ConfigProvider backed by a public field that callers assign directly and getConfig reads back.
 */
package unnamed;

/**
 * Mutable holder: config stays null until assigned, and getConfig returns it unguarded.
 */
public final class MutableConfigProvider implements ConfigProvider {
    public Config config;

    @Override
    public Config getConfig() {
        return this.config;
    }
}
