/*
 * A singleton zero-argument Kotlin lambda producing a ConnectionStrategy, the type returned by the
 * locator's getConfigProvider; each invoke asks ConnectionStrategy.FACTORY for it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConfigProviderFactory extends Lambda implements Function0 {
    public static final ConfigProviderFactory INSTANCE = new ConfigProviderFactory();

    public ConfigProviderFactory() {
        super(0);
    }

    @Override
    public final ConnectionStrategy invoke() {
        // Delegates creation to ConnectionStrategy.FACTORY instead of calling a constructor.
        return ConnectionStrategy.FACTORY.create();
    }
}
