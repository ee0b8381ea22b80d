/*
 * Answers flag reads according to context and thread. An explicit override wins, and without a
 * FlagEnvironment context the default is used. On the main thread get returns the value stored by
 * the last refresh, or the default if there is none. Off the main thread it first refreshes every
 * flag from CollectionsHolder.getFlags(), then loads its own value directly.
 */
package unnamed;

import java.util.List;

/**
 * Holds a cached value of a flag, and its name and default value.
 */
public final class CachedFlag<V> {
    /**
     * Shared by all instances; guards each read and write of refreshedValue.
     */
    public static final Object REFRESH_LOCK = new Object();
    public final Object lock;
    public final String name;
    public final V defaultValue;
    public final V fallbackValue;
    public final FlagLoader<V> loader;
    public volatile V value;
    public volatile V refreshedValue;

    public CachedFlag(String name, V defaultValue, V fallbackValue, FlagLoader<V> loader, FlagOptions options) {
        this.lock = new Object();
        this.value = null;
        this.refreshedValue = null;
        this.name = name;
        this.defaultValue = defaultValue;
        this.fallbackValue = fallbackValue;
        this.loader = loader;
    }

    public final String getName() {
        return name;
    }

    public final V get(V override) {
        synchronized (lock) {
        }

        if (override != null) {
            return override;
        }
        if (FlagEnvironment.context == null) {
            return defaultValue;
        }
        synchronized (REFRESH_LOCK) {
            if (MainThreadChecker.isMainThread()) {
                return refreshedValue == null ? defaultValue : refreshedValue;
            }
        }

        try {
            // A SecurityException from any loader ends the whole refresh, so the flags after it
            // keep their previous refreshed values.
            for (CachedFlag flag : (List<CachedFlag>) CollectionsHolder.getFlags()) {
                if (MainThreadChecker.isMainThread()) {
                    throw new IllegalStateException(
                            "Refreshing flag cache must be done on a worker thread.");
                }
                Object loaded = null;
                try {
                    if (flag.loader != null) {
                        loaded = flag.loader.load();
                    }
                } catch (IllegalStateException unused) {
                }

                synchronized (REFRESH_LOCK) {
                    // Stores null when the flag has no loader or its loader threw
                    // IllegalStateException, so main-thread reads then fall back to the default.
                    flag.refreshedValue = loaded;
                }
            }
        } catch (SecurityException e) {

        }

        if (loader == null) {
            return defaultValue;
        }

        try {
            // Loads again instead of reading refreshedValue; a SecurityException or
            // IllegalStateException yields the default.
            return loader.load();
        } catch (SecurityException e) {
            return defaultValue;
        } catch (IllegalStateException ignored) {
        }

        return defaultValue;
    }
}
