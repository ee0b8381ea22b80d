/*
 * Provides a SessionModel from the factory's createEngine result, passed through
 * ClientPreconditions.checkNotNull.
 */
package unnamed;

public final class SessionProviderFactory implements ClientSupplier<SessionModel> {

    public static SessionModel provide(EngineFactory factory) {
        return ClientPreconditions.checkNotNull(factory.createEngine());
    }
}
