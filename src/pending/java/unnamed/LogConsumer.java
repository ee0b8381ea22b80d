/*
 * Callback that saves each received log into a LogStore; invoke casts its argument to
 * JsonConvertible, so other types throw ClassCastException and null fails the not-null check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LogConsumer implements StoreViewModelFactory {
    public final LogStore store;

    public LogConsumer(LogStore store) {
        Intrinsics.checkNotNullParameter(store, "store");
        this.store = store;
    }

    public void storeLog(JsonConvertible jsonConvertible) {
        Intrinsics.checkNotNullParameter(jsonConvertible, "log");
        store.save(jsonConvertible);
    }

    @Override
    public void invoke(Object o) {
        storeLog((JsonConvertible) o);
    }
}
