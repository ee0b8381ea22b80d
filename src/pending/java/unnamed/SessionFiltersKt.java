/*
 * Session filters over lists of (session id, state) pairs, each exposed as a ReportRecord lambda.
 * The offline filter keeps offline sessions that SessionSyncStore reports eligible, retagged as
 * OFFLINE, followed by ready-for-sync sessions; sessions in other states are dropped. The merged
 * filter runs the offline filter, and then, only when the session cache keeps none of the result,
 * lets the sync policy empty it. The gated filter applies that policy check directly. The identity
 * filter returns its input.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.model.v3Session.m;
import com.instabug.library.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class SessionFiltersKt {
    public static final ReportRecord gatedFilter = items -> filterByCacheState(items);
    public static final ReportRecord getMergedFilter() {
        return mergedFilter;
    }
    public static final ReportRecord mergedFilter = items -> mergeWithReadyCache(items);
    public static final ReportRecord getIdentityFilter() {
        return identityFilter;
    }

    public static final ReportRecord identityFilter = items -> identity(items);
    public static final ReportRecord getOfflineFilter() {
        return offlineFilter;
    }
    public static final ReportRecord offlineFilter = items -> withOfflineSessions(items);

    public static final List<String> toSessionIds(List<? extends Pair<String, ? extends m>> $this$toSessionIds) {
        ArrayList<String> ids = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault($this$toSessionIds, 10));
        Iterator iterator = $this$toSessionIds.iterator();
        while (iterator.hasNext()) {
            ids.add(SessionPairs.getId((Pair) iterator.next()));
        }
        return ids;
    }

    public static final List<Pair<String, m>> filterOffline(List<? extends Pair<String, ? extends m>> $this$filterOffline) {
        ArrayList result = new ArrayList<>();
        Iterator iterator = $this$filterOffline.iterator();
        while (iterator.hasNext()) {
            Object session = iterator.next();
            if (SessionPairs.getState((Pair) session) == m.OFFLINE) {
                result.add(session);
            }
        }
        return result;
    }

    public static final List<Pair<String, m>> filterReadyForSync(List<? extends Pair<String, ? extends m>> $this$filterReadyForSync) {
        ArrayList result = new ArrayList<>();
        Iterator iterator = $this$filterReadyForSync.iterator();
        while (iterator.hasNext()) {
            Object session = iterator.next();
            if (SessionPairs.getState((Pair) session) == m.READY_FOR_SYNC) {
                result.add(session);
            }
        }
        return result;
    }

    public static final List withOfflineSessions(List sessions) {
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        Map states = SessionSyncStore.INSTANCE.checkEligibility(toSessionIds(filterOffline(sessions)));
        Map eligible = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) states.entrySet()) {
            // Keeps only ids whose value is true; the LinkedHashMap keeps the order in which the
            // returned map iterates them.
            if ((Boolean) entry.getValue()) {
                eligible.put(entry.getKey(), entry.getValue());
            }
        }
        Collection offline = new ArrayList<>(eligible.size());
        for (Map.Entry entry : (Set<Map.Entry>) eligible.entrySet()) {
            offline.add(new Pair<>(entry.getKey(), m.OFFLINE));
        }
        // Offline pairs come first, then ready-for-sync ones in input order. Example:
        // [(a,OFFLINE), (b,READY_FOR_SYNC), (c,OFFLINE)] with eligibility {a=true, c=false} yields
        // [(a,OFFLINE), (b,READY_FOR_SYNC)].
        return CollectionHelpers.plus(offline, filterReadyForSync(sessions));
    }

    public static final List mergeWithReadyCache(List sessions) {
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        List list = offlineFilter.apply(sessions);
        List<Pair<String, m>> cached = SessionLocator.INSTANCE.getSessionCache().filterCached(list);
        boolean empty = cached.isEmpty();
        List emptyGated = null;
        // True only when the cache kept nothing. The list is then replaced only if the gated
        // filter returns an empty list, that is when shouldSync is false; otherwise the
        // offline-filtered list is returned unchanged.
        if ((!empty ? null : cached) != null) {
            List<Pair<String, m>> gated = gatedFilter.apply(list);
            if (gated != null) {
                if (gated.isEmpty()) {
                    emptyGated = gated;
                }
                if (emptyGated != null) {
                    list = emptyGated;
                }
            }
        }
        return list;
    }

    public static final List filterByCacheState(List sessions) {
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        // All or nothing: the whole list passes when shouldSync holds for its ids, otherwise an
        // empty list is returned.
        return !shouldSync(toSessionIds(sessions)) ? CollectionHelpers.emptyList() : sessions;
    }

    public static final boolean hasEnoughSessions(SyncPolicy $this$hasEnoughSessions, List<String> ids) {
        // Inclusive: with a threshold of 5, five ids are enough.
        return ids.size() >= $this$hasEnoughSessions.getSessionThreshold();
    }

    public static final boolean isCacheStale(SyncPolicy $this$isCacheStale) {
        long elapsed = TimeUtils.currentTimeMillis() - $this$isCacheStale.getLastSyncTime();
        // A last sync time of -1 counts as stale. Otherwise elapsed time is truncated to whole
        // minutes, so with a 10-minute interval 9 min 59 s is not stale but 10 min is.
        return $this$isCacheStale.getLastSyncTime() == -1L
                || $this$isCacheStale.getSyncIntervalMinutes() <= TimeUnit.MILLISECONDS.toMinutes(elapsed);
    }

    public static final boolean shouldSync(List<String> ids) {
        SyncPolicy policy = SessionLocator.getSyncPolicy();
        // Any one condition suffices; they are checked in this order and evaluation stops at the
        // first true.
        return hasEnoughSessions(policy, ids) || isCacheStale(policy) || policy.isSyncForced();
    }

    public static final List identity(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }
}
