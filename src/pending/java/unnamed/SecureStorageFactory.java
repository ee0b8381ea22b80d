package unnamed;

import kotlin.jvm.internal.Lambda;

public final class SecureStorageFactory extends Lambda implements Action3 {
    public static final SecureStorageFactory INSTANCE = new SecureStorageFactory();

    public SecureStorageFactory() {
        super(0);
    }

    /**
     * Depends on fileStore, so that store is created first and then shared.
     */
    @Override
    public final SecureStorageImpl create() {
        return new SecureStorageImpl(StorageDefaults.INSTANCE, InstabugServiceLocator.fileStore(),
                InstabugServiceLocator.INSTANCE.orderedExecutor());
    }
}
