/*
 * A stateless ValueFactory shared through INSTANCE whose provide returns the result of
 * ListFactory.create().
 */
package unnamed;

import java.util.List;

public final class SingletonProvider2 implements ValueFactory {
    public static final ValueFactory INSTANCE = new SingletonProvider2();

    @Override
    public final Object provide() {
        // SharedLists.DEFAULT is read before the factory is called.
        List list = SharedLists.DEFAULT;
        return ListFactory.create();
    }
}
