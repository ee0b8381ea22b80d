/*
 * Function object that builds a new DhController on each invoke. It uses the service locator's
 * ordered executor, a DataHubCleaner over the locator's API client, and the name
 * "dh-controller-exec".
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DhControllerFactory extends Lambda implements Function0 {
    public static final DhControllerFactory INSTANCE = new DhControllerFactory();

    public DhControllerFactory() {
        super(0);
    }

    @Override
    public final DhController invoke() {
        return new DhController(InstabugServiceLocator.INSTANCE.orderedExecutor(),
                new DataHubCleaner(InstabugServiceLocator.apiClient()),
                "dh-controller-exec");
    }
}
