/*
 * An Operation that takes a File, clears the session data for its fixed session id through
 * SessionFiles, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import java.io.File;

public final class SessionFileProcessor implements Operation {
    public final String sessionId;

    public SessionFileProcessor(String sessionId) {
        this.sessionId = sessionId;
    }

    public void process(File input) {
        new SessionFiles(sessionId, input).clearSession();
    }

    @Override
    public Object invoke(Object input) {
        // Input that is not a File fails this cast with a ClassCastException.
        process((File) input);
        return Unit.INSTANCE;
    }
}
