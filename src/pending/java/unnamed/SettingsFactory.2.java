/*
 * Factory singleton behind SessionReplayServiceLocator's settingsLazy; getSettings casts what
 * invoke returns to Settings.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the settings repository from ServiceLocator2.getMapper each time invoke runs.
 */
public final class SettingsFactory extends Lambda implements Function0 {
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    public SettingsFactory() {
        // An arity of 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final SettingsRepository invoke() {
        return ServiceLocator2.getMapper();
    }
}
