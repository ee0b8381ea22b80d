/*
 * Zero-argument function object whose shared INSTANCE returns a newly constructed CacheStore on
 * every invoke, so no two calls share a store.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CacheStoreFactory extends Lambda implements Function0 {
    public static final CacheStoreFactory INSTANCE = new CacheStoreFactory();

    public CacheStoreFactory() {
        super(0);
    }

    @Override
    public final CacheStore invoke() {
        return new CacheStore();
    }
}
