package unnamed;

import kotlin.jvm.internal.Lambda;

public final class DhControllerFactory extends Lambda implements Action3 {
    public static final DhControllerFactory INSTANCE = new DhControllerFactory();

    public DhControllerFactory() {
        super(0);
    }

    /**
     * Needs apiClient, so building it builds the DataHub controller and both dispatchers first.
     */
    @Override
    public final DhController create() {
        return new DhController(InstabugServiceLocator.INSTANCE.orderedExecutor(),
                new DataHubCleaner(InstabugServiceLocator.apiClient()),
                "dh-controller-exec");
    }
}
