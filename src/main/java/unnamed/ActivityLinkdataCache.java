/*
 * Holds link data and a timestamp per string key in two parallel maps, one instance per process,
 * with clearing and removal done under one shared static lock.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.HashMap;
import java.util.Map;

public class ActivityLinkdataCache {
    public static ActivityLinkdataCache instance;
    public static final Object lock = new Object();
    public final Map<String, IActivityLinkdata> linkdataByKey = new HashMap<>();
    public final Map<String, Long> timestampByKey = new HashMap<>();

    public static ActivityLinkdataCache getInstance() {
        if (instance == null) {
            instance = new ActivityLinkdataCache();
        }
        return instance;
    }

    public void clear() {
        synchronized (lock) {
            timestampByKey.clear();
            linkdataByKey.clear();
        }
    }

    public void remove(String key) {
        synchronized (lock) {
            removeUnlocked(key);
        }
    }

    /**
     * Does not lock, so the caller must already hold lock, as remove does; both maps drop the key
     * together so they stay parallel.
     */
    public final void removeUnlocked(String key) {
        timestampByKey.remove(key);
        linkdataByKey.remove(key);
    }
}
