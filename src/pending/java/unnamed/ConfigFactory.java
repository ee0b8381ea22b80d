package unnamed;

/** Provides {@link Config} instances from a {@link ConfigModule}. */
public final class ConfigFactory implements ClientSupplier<Config> {
    public static Config provideConfig(ConfigModule module) {
        // The module's Config passes through checkNonNullProvides before it is returned.
        return ClientPreconditions.checkNonNullProvides(module.provideConfig());
    }
}
