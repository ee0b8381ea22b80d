/*
 * Zero-argument function object that returns a new MapperImpl on each call; ServiceLocator2 passes
 * INSTANCE to lazy, so it runs once there.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MapperInitializer extends Lambda implements Function0 {
    public static final MapperInitializer INSTANCE = new MapperInitializer();

    public MapperInitializer() {
        super(0);
    }

    @Override
    public final MapperImpl invoke() {
        return new MapperImpl();
    }
}
