/*
 * Function object that builds a new LocalEventDispatcher on each invoke. It uses the service
 * locator's ordered executor and the value LocalEventDispatcher.Companion.create makes from the
 * locator's network backend.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LocalDispatcherFactory extends Lambda implements Function0 {
    public static final LocalDispatcherFactory INSTANCE = new LocalDispatcherFactory();

    public LocalDispatcherFactory() {
        super(0);
    }

    @Override
    public final LocalEventDispatcher invoke() {
        return new LocalEventDispatcher(InstabugServiceLocator.INSTANCE.orderedExecutor(),
                LocalEventDispatcher.Companion.create(InstabugServiceLocator.networkBackend()));
    }
}
