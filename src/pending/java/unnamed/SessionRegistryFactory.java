package unnamed;

import kotlin.jvm.internal.Lambda;

public final class SessionRegistryFactory extends Lambda implements Action3 {
    public static final SessionRegistryFactory INSTANCE = new SessionRegistryFactory();

    public SessionRegistryFactory() {
        super(0);
    }

    /**
     * Returns a fresh registry, cached by the lazy holder.
     */
    @Override
    public final SessionRegistry create() {
        return new SessionRegistry();
    }
}
