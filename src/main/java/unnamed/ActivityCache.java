/*
 * Holds one process-wide map from activity id to stored activity, reached through getInstance.
 * Reads and writes go straight to a ConcurrentHashMap, so threads need no extra locking, and a
 * null id is ignored everywhere.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The full activities already read from or written to the database, by id, so that they are not
 * read again.
 */
public final class ActivityCache {

    private static final ActivityCache INSTANCE = new ActivityCache();

    private final Map<String, IDatabaseActivityLinkdata> activities = new ConcurrentHashMap<>();

    private ActivityCache() {
    }

    public static ActivityCache getInstance() {
        return INSTANCE;
    }

    public IDatabaseActivityLinkdata get(String id) {
        return id == null ? null : activities.get(id);
    }

    public void put(IDatabaseActivityLinkdata activity) {
        // ConcurrentHashMap throws on a null key or value, so an activity without an id is
        // silently skipped.
        if (activity != null && activity.getId() != null) {
            activities.put(activity.getId(), activity);
        }
    }

    public void remove(String id) {
        if (id != null) {
            activities.remove(id);
        }
    }

    public void clear() {
        activities.clear();
    }
}
