/*
 * Selects stored session directories whose sessions no longer appear in the session cache and
 * hands them to the data store. collectGarbage queries the cached sessions and collects their ids.
 * It then gives the data store's removeDirectories a selector. Given a sessions directory, the
 * selector returns each subdirectory whose id is not among those ids. The id list is built once
 * per run and only read afterwards.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Hands the data store the session directories whose sessions are no longer cached.
 */

public final class SessionCacheGarbageCollector implements GarbageCollector {
    public final SessionCacheManager sessionCacheManager;
    public final MonitoringDataStore dataStore;

    public SessionCacheGarbageCollector(SessionCacheManager sessionCacheManager, MonitoringDataStore dataStore) {
        Intrinsics.checkNotNullParameter(sessionCacheManager, "sessionCacheManager");
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        
        this.sessionCacheManager = sessionCacheManager;
        this.dataStore = dataStore;
    }

    /**
     * Returns the directories of {@code directory} whose ids are not among the cached session ids.
     */
    public static final List deduceIrrelevantDirectories(List cachedSessionsIds, SessionsDirectory directory) {
        Intrinsics.checkNotNullParameter(cachedSessionsIds, "$cachedSessionsIds");
        Intrinsics.checkNotNullParameter(directory, "directory");

        final List irrelevantDirectories = new ArrayList<>();
        for (Object dir : directory.listDirectories()) {
            // Matching uses List.contains, so each check scans the cached id list; an empty cache
            // marks every directory as irrelevant.
            if (!cachedSessionsIds.contains(((SessionDirectory) dir).getId())) {
                irrelevantDirectories.add(dir);
            }
        }

        // This second pass only gathers ids for the log line; the returned list still holds the
        // directory objects themselves.
        final Collection irrelevantDirectoriesIds = new ArrayList<>(CollectionSizes.sizeOrDefault(irrelevantDirectories, 10));
        for (Object dirs : irrelevantDirectories) {
            irrelevantDirectoriesIds.add(((SessionDirectory) dirs).getId());
        }

        Logger2.info("[Monitoring] Deduced irrelevant directories " + irrelevantDirectoriesIds, "IBG-SR");
        return irrelevantDirectories;
    }

    @Override
    public void collectGarbage() {
        Logger2.debug("[Monitoring] Garbage collector running...", "IBG-SR");
        // Calls the Kotlin default-argument variant; mask 3 sets the low two bits, so both
        // optional arguments take their defaults instead of the nulls passed.
        Iterable sessions = SessionCacheManager.DefaultImpls.querySessions$default(sessionCacheManager, null, null, 3, null);
        List cachedSessionsIds = new ArrayList<>(CollectionSizes.sizeOrDefault(sessions, 10));
        for (IBGSession session : (Iterable<IBGSession>) sessions) {
            cachedSessionsIds.add(session.getSessionId());
        }

        Logger2.info("[Monitoring] Found sessions " + cachedSessionsIds + " in cache", "IBG-SR");
        // The selector captures the id list built above, so sessions cached after this point are
        // not in it for this run.
        DirectoriesSelector selector = directory -> deduceIrrelevantDirectories(cachedSessionsIds, (SessionsDirectory) directory);
        dataStore.removeDirectories(selector);
    }


}
