/*
 * Function object whose invoke wraps the service locator's local dispatcher in a DispatcherWrapper
 * and passes it to DispatchAdapter.Companion.create, giving a new adapter per call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RetryAdapterFactory extends Lambda implements Function0 {
    public static final RetryAdapterFactory INSTANCE = new RetryAdapterFactory();

    public RetryAdapterFactory() {
        super(0);
    }

    @Override
    public final DefaultDispatchAdapter invoke() {
        return DispatchAdapter.Companion.create(new DispatcherWrapper(InstabugServiceLocator.INSTANCE.localDispatcher()));
    }
}
