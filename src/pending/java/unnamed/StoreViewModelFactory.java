/*
 * Builds LogConsumer view models over a LogStore through a singleton Companion reached from the
 * interface's COMPANION field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface StoreViewModelFactory extends StoreOwner {
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        public static LogConsumer createViewModel$default(Companion companion, LogStore logStore, int i, Object obj) {
            // Bit 0 of the mask means the caller omitted the store, so the provider's default
            // store is used.
            if ((i & 1) != 0) {
                logStore = LogStoreProvider.DEFAULT.getDefault();
            }
            return companion.createViewModel(logStore);
        }

        public final LogConsumer createViewModel(LogStore logStore) {
            Intrinsics.checkNotNullParameter(logStore, "store");
            return new LogConsumer(logStore);
        }
    }
}
