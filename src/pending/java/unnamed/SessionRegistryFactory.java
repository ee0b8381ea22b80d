/*
 * Zero-argument factory that the session registry holder runs once, producing the registry that
 * sessionRegistry() returns afterwards.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SessionRegistryFactory extends Lambda implements Function0 {
    public static final SessionRegistryFactory INSTANCE = new SessionRegistryFactory();

    public SessionRegistryFactory() {
        super(0);
    }

    /**
     * Returns a fresh registry, cached by the lazy holder.
     */
    @Override
    public final SessionRegistry invoke() {
        return new SessionRegistry();
    }
}
