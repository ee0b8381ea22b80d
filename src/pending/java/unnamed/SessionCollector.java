/*
 * A Container that also exposes its set of SessionInfo entries.
 */
package unnamed;

import java.util.Set;

public interface SessionCollector extends Container {

    Set<SessionInfo> getSessions();
}
