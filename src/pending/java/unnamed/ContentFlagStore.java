/*
 * Holds key/value strings read from one content provider URI, with at most one store per URI kept
 * in INSTANCES by getInstance. getValue reads through loadConfiguration, which queries the
 * provider on first use and caches the result in configCache. A ContentObserver is registered when
 * the store is built and removed only by unregisterAll. invalidate clears the cache so the next
 * read queries again, calls FlagsInvalidator.invalidateAll, and then notifies the registered
 * FlagListeners. If the query fails, reads return an empty map and the cache stays empty, so the
 * next read tries again.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A FlagSource implementation backed by a content provider.
 */
public final class ContentFlagStore implements FlagSource {
    /**
     * Registry of stores keyed by URI; it is read and changed only inside the static synchronized
     * methods, so it is guarded by the class monitor.
     */
    public static final Map<Uri, ContentFlagStore> INSTANCES = new no_2<>();
    /**
     * Column order matters: loadConfiguration reads the key from index 0 and the value from index
     * 1.
     */
    public static final String[] PROJECTION = new String[] { "key", "value" };

    public final ContentResolver resolver;
    public final Uri uri;
    public final ContentObserver observer = new ConfigChangeObserver(this, null);
    public final Object lock = new Object();
    public final List<FlagListener> listeners = new ArrayList<>();

    /**
     * Null means not loaded yet, invalidated, or the last load failed. It is volatile so the
     * unlocked first read in loadConfiguration sees a fully built map.
     */
    public volatile Map<String, String> configCache;

    public ContentFlagStore(ContentResolver resolver, Uri uri) {
        this.resolver = Objects.requireNonNull(resolver);
        this.uri = Objects.requireNonNull(uri);
        // Passing false means changes to URIs below this one do not notify the observer.
        resolver.registerContentObserver(uri, false, observer);
    }

    /**
     * Only the URI is used as the key, so once a store exists for a URI, the resolver passed on
     * later calls is ignored. If registration throws SecurityException, nothing is stored and null
     * is returned, so a later call tries again.
     */
    public static synchronized ContentFlagStore getInstance(
            ContentResolver resolver,
            Uri uri
    ) {
        ContentFlagStore instance = INSTANCES.get(uri);
        if (instance == null) {
            try {
                instance = new ContentFlagStore(resolver, uri);
                INSTANCES.put(uri, instance);
            } catch (SecurityException ignored) {
                // access to the provider was refused; null is returned
            }
        }

        return instance;
    }

    public static synchronized void unregisterAll() {
        for (ContentFlagStore s : INSTANCES.values()) {
            s.resolver.unregisterContentObserver(s.observer);
        }

        // Cleared after unregistering, so the next getInstance builds a new store and registers it
        // again.
        INSTANCES.clear();
    }

    @Override
    public final Object getValue(String key) {
        return loadConfiguration().get(key);
    }

    /**
     * Uses double-checked locking: the volatile field is read once without the lock, then again
     * under lock, so only one thread runs the query while others wait and then reuse its map.
     */
    public final Map<String, String> loadConfiguration() {
        Map<String, String> cached = configCache;
        if (cached == null) {
            synchronized (lock) {
                cached = configCache;
                if (cached == null) {
                    // Disk reads are allowed for the query, and the previous policy is restored in
                    // the finally block, whether or not the query succeeds.
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        cached = FlagsExecutor.execute(() -> {
                            Cursor cursor = resolver.
                                    query(uri, PROJECTION, null, null, null);
                            if (cursor == null) {
                                return Collections.emptyMap();
                            }

                            try {
                                int count = cursor.getCount();
                                if (count == 0) {
                                    return Collections.emptyMap();
                                }

                                Map<String, String> configuration;
                                // Up to 256 rows go into no_2; larger results use a HashMap with
                                // load factor 1, so count entries fit without resizing. For
                                // example, 300 rows give capacity 512 and threshold 512.
                                if (count <= 256) {
                                    configuration = new no_2<>(count);
                                } else {
                                    configuration = new HashMap<>(count, 1);
                                }

                                // If a key appears twice, the later row's value replaces the
                                // earlier one.
                                while (cursor.moveToNext()) {
                                    configuration.put(cursor.getString(0), cursor.getString(1));
                                }

                                return configuration;
                            } finally {
                                cursor.close();
                            }
                        });
                    } catch (SecurityException
                            | SQLiteException
                            | IllegalStateException e) {
                        Log.e("ConfigurationContentLoader",
                                "PhenotypeFlag unable to load ContentProvider, using default values");
                        // Nothing is cached on failure, so the next call queries again, and this
                        // caller gets the empty map from the end of the method.
                        cached = null;
                    } finally {
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                    // A successful empty result is cached as a non-null map, so an empty provider
                    // is not queried again until invalidate.
                    configCache = cached;
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        return Collections.emptyMap();
    }

    /**
     * Clearing under lock waits for any load in progress, so a map loaded before the invalidation
     * cannot be written back afterwards. Listeners are notified under this object's monitor, not
     * under lock.
     */
    public final void invalidate() {
        synchronized (lock) {
            configCache = null;
            FlagsInvalidator.invalidateAll();
        }

        synchronized (this) {
            for (FlagListener l : listeners) {
                l.onFlagsInvalidated();
            }
        }
    }
}
