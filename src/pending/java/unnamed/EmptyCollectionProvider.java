/*
 * Singleton value factory whose create returns whatever DefaultValueSource.get() supplies on each
 * call.
 */
package unnamed;

import java.util.List;

public final class EmptyCollectionProvider implements ValueFactory {

    public static final ValueFactory INSTANCE = new EmptyCollectionProvider();

    @Override
    public final Object create() {
        List flags = ConfigFlags.ALL;
        return DefaultValueSource.get();
    }
}
