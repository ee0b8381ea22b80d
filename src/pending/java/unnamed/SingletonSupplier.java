/*
 * Answers each provide call with Counter.count(), through one shared INSTANCE.
 */
package unnamed;

import java.util.List;

public final class SingletonSupplier implements Provider {
    public static final Provider INSTANCE = new SingletonSupplier();

    @Override
    public final Object provide() {
        List emptyList = EmptyList.INSTANCE;
        return Counter.count();
    }
}
