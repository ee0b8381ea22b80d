/*
 * Builds a new SessionManager on each invoke and hands it whatever
 * SessionReplayServiceLocator.containerOf returns for the locator's INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SessionManagerFactory extends Lambda implements Function0 {
    public static final SessionManagerFactory INSTANCE = new SessionManagerFactory();

    public SessionManagerFactory() {
        super(0);
    }

    @Override
    public final SessionManager invoke() {
        return new SessionManager(SessionReplayServiceLocator.containerOf(SessionReplayServiceLocator.INSTANCE));
    }
}
