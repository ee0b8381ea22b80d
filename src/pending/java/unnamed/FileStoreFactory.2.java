/*
 * A stateless Function0 singleton that builds a new AttachmentFileStore every time it is invoked.
 * It uses the service locator's ordered executor and shared provider and defaults objects. Callers
 * share INSTANCE, but each invoke returns a separate store.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FileStoreFactory extends Lambda implements Function0 {
    public static final FileStoreFactory INSTANCE = new FileStoreFactory();

    public FileStoreFactory() {
        // The arity 0 passed to Lambda matches Function0, which takes no arguments.
        super(0);
    }

    /**
     * Context and directory arrive as functions, so they are resolved only when the store needs
     * them.
     */
    @Override
    public final AttachmentFileStore invoke() {
        return new AttachmentFileStore(InstabugServiceLocator.INSTANCE.orderedExecutor(),
                ApplicationContextProvider.INSTANCE,
                AttachmentDirectoryProvider.INSTANCE,
                FileStoreDefaults.INSTANCE);
    }
}
