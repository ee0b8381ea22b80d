/*
 * Builds a new SessionDataHolder on each invoke. It is backed by a SessionDataStorage that pairs
 * the locator's file store with a fresh SessionJsonSerializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RequestQueueFactory extends Lambda implements Function0 {
    public static final RequestQueueFactory INSTANCE = new RequestQueueFactory();

    public RequestQueueFactory() {
        super(0);
    }

    @Override
    public final SessionDataHolder invoke() {
        SessionDataStorage storage = new SessionDataStorage(SessionReplayServiceLocator.INSTANCE.getFileStore(), new SessionJsonSerializer());
        return new SessionDataHolder(storage);
    }
}
