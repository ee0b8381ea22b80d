/*
 * Looks up its collaborators from ServiceLocator once, at construction, and forwards list queries
 * and maintenance calls to them.
 */
package unnamed;

import java.util.List;

/**
 * Combines access to primary, secondary storages.
 */
public class StorageManager implements ListStorage {

    public PrimaryStore primaryStore;
    public SecondaryStore secondaryStore;
    public ErrorLogSink sessionStore;
    public SessionSource eventStore;
    public MetaDataCache scheduler;
    public SessionConfig logger;

    public StorageManager() {
        primaryStore = ServiceLocator.getPrimaryStore();
        secondaryStore = ServiceLocator.getSecondaryStore();
        sessionStore = ServiceLocator.getSessionStore();
        eventStore = ServiceLocator.getEventStore();
        scheduler = ServiceLocator.getMetaDataCache();
        logger = ServiceLocator.getSessionConfig();
    }

    @Override
    public List queryList(String param) {
        // Queries go only to the primary store; the secondary store is never consulted here.
        return primaryStore.query(param);
    }

    @Override
    public void flush() {
        primaryStore.flush();
        // The primary store is flushed before the secondary; an exception from the first flush
        // stops the second.
        secondaryStore.flush();
    }

    @Override
    public void clearAll() {
        primaryStore.clear();
        secondaryStore.clear();

        // scheduler, the metadata cache, is the only collaborator checked for null, so clearAll
        // still clears both stores when no cache is set.
        if (scheduler != null) {
            scheduler.clear();
        }
    }
}
