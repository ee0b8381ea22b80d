/*
 * Zero-argument function object whose invoke builds a CompositeStateListener over a two-element
 * list: the repro steps captor first, then the secure storage. Both are fetched from the service
 * locator on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AggregateFactory extends Lambda implements Function0 {
    public static final AggregateFactory INSTANCE = new AggregateFactory();

    public AggregateFactory() {
        super(0);
    }

    @Override
    public final CompositeStateListener invoke() {
        return new CompositeStateListener(
                CollectionUtils3.listOf(new StateListener[]{InstabugServiceLocator.reproStepsCaptor(), InstabugServiceLocator.secureStorage()})
        );
    }
}
