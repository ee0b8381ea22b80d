/*
 * Keeps a list of database IDs added by hideActivity and a filter, and builds LinkDataPagingSource
 * instances that page activities by YearMonth between a newest and an oldest month. Hide, restore,
 * remove and filter changes update that shared state, then invalidate the most recently built
 * source through a weak reference so a fresh source can be built with the new state. The
 * invalidated flag records that the ID list changed since the last source was built;
 * createPagingSource hands it to the new source and clears it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.paging.PagingSource;

import java.lang.ref.WeakReference;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ActivityPagerController implements StatisticsSource {
    public final ActivityLinkDataMapper activityFilterConverter;
    public final List<String> databaseIds;
    public final DatabaseActivitiesManager databaseActivitiesManager;
    /**
     * Null until the first createPagingSource call, and get() can return null once the source is
     * collected; the weak reference keeps this controller from holding an old source alive.
     */
    public WeakReference<LinkDataPagingSource> currentSource;
    /**
     * Set whenever databaseIds changes and consumed by the next createPagingSource call.
     */
    public boolean invalidated;
    public final LinkdataRepository linkDataRequestsManager;
    public FilterCriteria filter;

    public ActivityPagerController(LinkdataRepository linkDataRequestsManager, DatabaseActivitiesManager databaseActivitiesManager, ActivityLinkDataMapper activityLinkDataMapper) {
        Intrinsics.checkNotNullParameter(linkDataRequestsManager, "linkDataRequestsManager");
        Intrinsics.checkNotNullParameter(databaseActivitiesManager, "databaseActivitiesManager");
        Intrinsics.checkNotNullParameter(activityLinkDataMapper, "activityFilterConverter");
        this.linkDataRequestsManager = linkDataRequestsManager;
        this.databaseActivitiesManager = databaseActivitiesManager;
        this.activityFilterConverter = activityLinkDataMapper;
        this.databaseIds = new ArrayList<>();
    }

    @Override
    public void restoreActivity(String databaseId) {
        Intrinsics.checkNotNullParameter(databaseId, "databaseId");
        // Only acts when the ID is present, so restoring an unknown ID changes nothing and
        // invalidates nothing.
        if (this.databaseIds.contains(databaseId)) {
            this.invalidated = true;
            this.databaseIds.remove(databaseId);
            onNoActivityFound();
        }
    }

    @Override
    public void updateFilterCriteria(FilterCriteria filterCriteria) {
        // Not null-checked; the value, null included, is read by the next createPagingSource call.
        this.filter = filterCriteria;
        onNoActivityFound();
    }

    @Override
    public void onNoActivityFound() {
        // Does nothing if no source was built yet or the last one has been collected.
        WeakReference<LinkDataPagingSource> weakReference = this.currentSource;
        PagingSource<YearMonth, DiffableItem> source = weakReference != null ? weakReference.get() : null;
        if (source != null) {
            source.invalidate();
        }
    }

    @Override
    public void removeActivity(String databaseId) {
        Intrinsics.checkNotNullParameter(databaseId, "databaseId");
        // Unlike restoreActivity, this always invalidates and clears, even for an ID not in the list.
        this.invalidated = true;
        this.databaseIds.remove(databaseId);
        onNoActivityFound();
    }

    @Override
    public PagingSource<YearMonth, DiffableItem> createPagingSource(boolean enabled, Date newestDate, Date oldestDate) {
        Date oldestDateOrEpoch;
        YearMonth newestMonth = null;
        // Falls back to the current month when the date is null or its conversion yields null, so
        // a missing newest date pages from today's month.
        if (newestDate == null || (newestMonth = DateConversions.toYearMonth(newestDate)) == null) {
            newestMonth = YearMonth.now();
        }
        // A null oldest date becomes the epoch, so the lower bound reaches back to the month
        // containing it.
        if (oldestDate == null) {
            oldestDateOrEpoch = new Date(0);
        } else {
            oldestDateOrEpoch = oldestDate;
        }
        YearMonth oldestMonth = DateConversions.toYearMonth(oldestDateOrEpoch);
        LinkdataRepository repository = this.linkDataRequestsManager;
        DatabaseActivitiesManager activitiesManager = this.databaseActivitiesManager;
        ActivityLinkDataMapper activityLinkDataMapper = this.activityFilterConverter;
        // The live list is passed as is, not copied here.
        List<String> ids = this.databaseIds;
        FilterCriteria filterCriteria = this.filter;
        Intrinsics.checkNotNull(newestMonth);
        LinkDataPagingSource linkDataPagingSource = new LinkDataPagingSource(repository, activitiesManager, activityLinkDataMapper, ids, filterCriteria, newestMonth, oldestMonth, enabled, this.invalidated);
        // Cleared after being handed over, so later sources get false until the ID list changes
        // again.
        this.invalidated = false;
        this.currentSource = new WeakReference<>(linkDataPagingSource);
        return linkDataPagingSource;
    }

    @Override
    public void hideActivity(String databaseId) {
        Intrinsics.checkNotNullParameter(databaseId, "databaseId");
        // Adds only if absent, so the list holds no duplicates and repeated hides of one ID
        // invalidate once.
        if (!this.databaseIds.contains(databaseId)) {
            this.invalidated = true;
            this.databaseIds.add(databaseId);
            onNoActivityFound();
        }
    }
}
