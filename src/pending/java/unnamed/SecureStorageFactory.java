/*
 * Function object whose invoke builds a new SecureStorageImpl from the StorageDefaults singleton,
 * the service locator's file store and its ordered executor, passed in that constructor order.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SecureStorageFactory extends Lambda implements Function0 {
    public static final SecureStorageFactory INSTANCE = new SecureStorageFactory();

    public SecureStorageFactory() {
        super(0);
    }

    @Override
    public final SecureStorageImpl invoke() {
        return new SecureStorageImpl(StorageDefaults.INSTANCE, InstabugServiceLocator.fileStore(),
                InstabugServiceLocator.INSTANCE.orderedExecutor());
    }
}
