/*
 * A zero-argument Kotlin function that returns a new LogStorageLimiter on each call, built on the
 * config provider from SessionReplayServiceLocator.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FileStoreFactory extends Lambda implements Function0 {
    public static final FileStoreFactory INSTANCE = new FileStoreFactory();

    public FileStoreFactory() {
        super(0);
    }

    @Override
    public final LogStorageLimiter invoke() {
        return new LogStorageLimiter(SessionReplayServiceLocator.INSTANCE.getConfigProvider());
    }
}
