/*
 * Attaches a session id provider to an HTTP request builder and returns the same builder for
 * chaining. The id comes from the given State, or from a global singleton when the state has none.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.model.State;

public final class SessionIdHelper {
    public static final HttpRequest2.Builder attachSessionId(HttpRequest2.Builder builder, State state) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        // Prefer the state's own session id, then fall back to the current one
        final String sessionId;
        if (state != null && state.t() != null) {
            sessionId = state.t();
        } else {
            // Reached only with a non-null state whose id is null; a null state skips this branch
            // and falls through to SessionStore.
            if (state != null && state.t() == null) {
                sessionId = ThemeManager.getInstance().getSessionId();
            } else {
                sessionId = SessionStore.getInstance().getSessionId();
            }
        }

        // The id is resolved once, before this point, and captured, so the provider keeps
        // returning that value even if its sources change later.
        builder.setSessionIdProvider(new StringProvider() {
            @Override
            public String getSessionId() {
                return sessionId;
            }
        });
        return builder;
    }
}
