/*
 * Fills a session's cached data with the compose spans that the injected handler collects for that
 * session id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SessionSpanBinder implements SessionCacheProcessor {

	public final ComposeSpansHandler spansHandler;

	public SessionSpanBinder(ComposeSpansHandler composeSpansHandler) {
		Intrinsics.checkNotNullParameter(composeSpansHandler, "composeSpansHandler");
		this.spansHandler = composeSpansHandler;
	}

	@Override
	public void process(String sessionId, SessionData sessionCacheModel) {
		Intrinsics.checkNotNullParameter(sessionId, "sessionId");
		Intrinsics.checkNotNullParameter(sessionCacheModel, "sessionCacheModel");
		// Overwrites any spans already on the model with what collectSpans returns for this id.
		sessionCacheModel.setComposeSpans(this.spansHandler.collectSpans(sessionId));
	}
}
