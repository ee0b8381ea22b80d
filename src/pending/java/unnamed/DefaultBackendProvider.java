package unnamed;

/**
 * Implementation of {@link BackendSource} returning {@link BackendDefaults#INSTANCE}.
 */
public final class DefaultBackendProvider implements BackendSource {

    public static final DefaultBackendProvider INSTANCE = new DefaultBackendProvider();

    @Override
    public Dispatcher2 getBackend() {
        // Every call returns the same shared BackendDefaults instance; nothing is built per call.
        return BackendDefaults.INSTANCE;
    }

}
