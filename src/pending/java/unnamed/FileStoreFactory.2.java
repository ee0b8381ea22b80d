package unnamed;

public final class FileStoreFactory extends sc4 implements Action3 {
    public static final FileStoreFactory INSTANCE = new FileStoreFactory();

    public FileStoreFactory() {
        super(0);
    }

    /**
     * Context and directory arrive as functions, so they are resolved only when the store needs
     * them.
     */
    @Override
    public final AttachmentFileStore create() {
        return new AttachmentFileStore(InstabugServiceLocator.INSTANCE.orderedExecutor(),
                ApplicationContextProvider.INSTANCE,
                AttachmentDirectoryProvider.INSTANCE,
                FileStoreDefaults.INSTANCE);
    }
}
