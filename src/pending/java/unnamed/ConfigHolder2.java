package unnamed;

/**
 * Mutable holder: config stays null until assigned, and getConfig returns it unguarded.
 */
public final class ConfigHolder2 implements ConfigProvider {
    public Config config;

    @Override
    public Config getConfig() {
        return this.config;
    }
}
