/*
 * Each call builds a SessionModel with its no-argument constructor.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class GenericErrorModule {

    public SessionModel provideSessionModel() {
        return new SessionModel();
    }
}
