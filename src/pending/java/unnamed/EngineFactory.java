/*
 * Returns a new SessionModelImpl on each createEngine call.
 */
package unnamed;

public final class EngineFactory {

    public final SessionModel createEngine() {
        return new SessionModelImpl();
    }
}
