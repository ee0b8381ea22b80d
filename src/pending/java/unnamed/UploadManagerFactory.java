/*
 * A zero-argument Kotlin function that returns a new LogStorage on each invoke. It is built from
 * InstabugServiceLocator's task executor plus the disk cache, config store and retry policy from
 * SessionReplayServiceLocator.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UploadManagerFactory extends Lambda implements Function0 {
    public static final UploadManagerFactory INSTANCE = new UploadManagerFactory();

    public UploadManagerFactory() {
        super(0);
    }

    @Override
    public final LogStorage invoke() {
        return new LogStorage(InstabugServiceLocator.INSTANCE.getTaskExecutor(), SessionReplayServiceLocator.INSTANCE.getDiskCache(), SessionReplayServiceLocator.INSTANCE.getConfigStore(), SessionReplayServiceLocator.INSTANCE.getRetryPolicy());
    }
}
