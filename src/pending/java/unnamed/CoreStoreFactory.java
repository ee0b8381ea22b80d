/*
 * Zero-argument function object whose shared INSTANCE returns a newly constructed CoreStore on
 * every invoke, so no two calls share a store.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CoreStoreFactory extends Lambda implements Function0 {
    public static final CoreStoreFactory INSTANCE = new CoreStoreFactory();

    public CoreStoreFactory() {
        super(0);
    }

    @Override
    public final CoreStore invoke() {
        return new CoreStore();
    }
}
