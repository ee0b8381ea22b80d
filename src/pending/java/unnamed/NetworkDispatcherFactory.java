/*
 * Function object that builds a new NetworkEventDispatcher on each invoke. It uses the service
 * locator's ordered executor and the value NetworkEventDispatcher.Companion.create makes from the
 * locator's network backend.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NetworkDispatcherFactory extends Lambda implements Function0 {
    public static final NetworkDispatcherFactory INSTANCE = new NetworkDispatcherFactory();

    public NetworkDispatcherFactory() {
        super(0);
    }

    @Override
    public final NetworkEventDispatcher invoke() {
        return new NetworkEventDispatcher(InstabugServiceLocator.INSTANCE.orderedExecutor(),
                NetworkEventDispatcher.Companion.create(InstabugServiceLocator.networkBackend()));
    }
}
