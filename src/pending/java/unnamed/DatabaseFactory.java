package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DatabaseFactory extends Lambda implements Function0 {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    public DatabaseFactory() {
        super(0);
    }

    @Override
    public final SyncCoordinator invoke() {
        SessionReplayServiceLocator locator = SessionReplayServiceLocator.INSTANCE;
        // The bitmap scaler and the sync strategy are created new here. Everything else comes
        // shared from SessionReplayServiceLocator or InstabugServiceLocator.
        return new SyncCoordinator(locator.getUploadManager(), new BitmapScaler(0, 1, null), locator.getDiskCache(), new SyncStrategy(locator.getConfigProvider(), null, 2, null), InstabugServiceLocator.INSTANCE.getTaskExecutor(), locator.getConfigStore(), locator.getRetryPolicy());
    }
}
