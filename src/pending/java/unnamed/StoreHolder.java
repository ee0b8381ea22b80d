/*
 * Owns one Store2, created together with the holder, and an enabled flag that starts true. clear
 * delegates to the store and keeps the same instance, so references obtained from getStore remain
 * valid. Companion.create is the factory entry point and builds a holder with the same defaults.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StoreHolder {
    public static final StoreHolderFactory Companion = new StoreHolderFactory(null);
    public final Store2 store;
    public boolean enabled;

    public StoreHolder() {
        this.store = new Store2();
        this.enabled = true;
    }

    public final Store2 getStore() {
        return this.store;
    }

    public final void clear() {
        this.store.clear();
    }

    public StoreHolder(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class StoreHolderFactory {
        public StoreHolderFactory() {
        }

        public final StoreHolder create() {
            return new StoreHolder(null);
        }

        public StoreHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
