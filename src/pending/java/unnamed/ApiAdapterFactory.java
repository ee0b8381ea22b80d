/*
 * Function object whose invoke wraps the service locator's network dispatcher in a
 * DispatcherWrapper and passes it to DispatchAdapter.Companion.create, returning a new adapter on
 * each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ApiAdapterFactory extends Lambda implements Function0 {
    public static final ApiAdapterFactory INSTANCE = new ApiAdapterFactory();

    public ApiAdapterFactory() {
        super(0);
    }

    @Override
    public final DefaultDispatchAdapter invoke() {
        return DispatchAdapter.Companion.create(new DispatcherWrapper(InstabugServiceLocator.networkDispatcher()));
    }
}
