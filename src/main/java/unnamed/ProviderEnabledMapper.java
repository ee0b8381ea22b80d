/*
 * Kotlin lambda singleton that turns a ToggleControls into a Boolean of its isSelected state, for
 * use wherever a Function1 is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProviderEnabledMapper extends Lambda implements Function1 {
    public static final ProviderEnabledMapper INSTANCE;

    public ProviderEnabledMapper() {
        // Arity 1 tells the Kotlin runtime that this lambda takes one argument.
        super(1);
    }

    public final Boolean providerEnabled(ToggleControls provider) {
        return provider.isSelected();
    }

    @Override
    public Object invoke(Object p1) {
        // The cast throws ClassCastException for any argument that isn't a ToggleControls.
        ToggleControls provider = (ToggleControls)p1;
        return this.providerEnabled(provider);
    }

    static {
        INSTANCE = new ProviderEnabledMapper();
    }
}
