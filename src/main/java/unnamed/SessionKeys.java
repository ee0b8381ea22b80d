/*
 * Immutable holder of three raw collections: a map of common keys, a list of sessions and a list
 * of session ids.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class SessionKeys {
    public final Map commonKeys;
    public final List sessions;
    public final List sessionsIds;

    /**
     * All three arguments must be non-null. The collections are kept as passed, so later changes
     * by the caller show through the getters.
     */
    public SessionKeys(Map commonKeys, List sessions, List sessionsIds) {
        Intrinsics.checkNotNullParameter(commonKeys, "commonKeys");
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        Intrinsics.checkNotNullParameter(sessionsIds, "sessionsIds");
        this.commonKeys = commonKeys;
        this.sessions = sessions;
        this.sessionsIds = sessionsIds;
    }

    public final Map getCommonKeys() {
        return this.commonKeys;
    }

    public final List getSessions() {
        return this.sessions;
    }

    public final List getSessionsIds() {
        return this.sessionsIds;
    }
}
