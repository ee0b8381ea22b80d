package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the single Settings instance that settingsLazy holds in SessionReplayServiceLocator.
 */
public final class SettingsFactory extends Lambda implements Function0 {
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    public SettingsFactory() {
        super(0);
    }

    @Override
    public final Settings invoke() {
        return new Settings(null, null, 3, null);
    }
}
