/*
 * Pages an activity list one calendar month per page for the Paging library's RxJava source, keyed
 * by YearMonth. Each load works out the month's date range, clipped by an optional FilterCriteria,
 * and fetches that range from LinkdataRepository. It saves the results through
 * DatabaseActivitiesManager and then reads the same range back from the database. The stored
 * activities are filtered, sorted newest first and turned into a month summary header followed by
 * activity list items. Keys stay between maxNextKey and maxPreviousKey, and maxPreviousKey is also
 * the first key when none is given. getRefreshKey yields a key only while shouldLoadFirstImages is
 * true.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.paging.rxjava2.RxPagingSource;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import com.torrodex.decathlonconnect.data.network.linkdata.ActivityXMLMethods;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;

import java.time.LocalDate;
import java.time.Month;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class LinkDataPagingSource extends RxPagingSource<YearMonth, DiffableItem> {

    public final LinkdataRepository linkDataRequestsManager;
    public final DatabaseActivitiesManager databaseActivitiesManager;
    public final ActivityLinkDataMapper activityFilterConverter;
    /**
     * Database ids whose list items get their enabled flag set to true in toActivityItems; every
     * other item gets false.
     */
    public final List<String> pendingRemovalActivityIds;
    /**
     * Optional. When null, each page covers its whole month and no local sport filter applies;
     * when set, its single day or time span narrows the range and its sport ids filter the items.
     */
    public final FilterCriteria activityFilter;
    /**
     * Upper bound for computeNextMonthKey's result and the key used when a load has none, so the
     * first page is this month.
     */
    public final YearMonth maxPreviousKey;
    /**
     * Lower bound for computePreviousMonthKey: no key before this month is ever produced.
     */
    public final YearMonth maxNextKey;
    /**
     * When false, every load returns an empty page with no keys, so nothing is fetched and paging
     * stops in both directions.
     */
    public final boolean loadEnabled;
    /**
     * The only mutable field; getRefreshKey reads it and clears it.
     */
    public boolean shouldLoadFirstImages;
    public final String logTag;

    /**
     * activityFilter is the only reference parameter not checked for null, since null means no
     * filter.
     */
    public LinkDataPagingSource(LinkdataRepository linkDataRequestsManager, DatabaseActivitiesManager databaseActivitiesManager, ActivityLinkDataMapper activityFilterConverter, List<String> pendingRemovalActivityIds, FilterCriteria activityFilter, YearMonth maxPreviousKey, YearMonth maxNextKey, boolean loadEnabled, boolean shouldLoadFirstImages) {
        Intrinsics.checkNotNullParameter(linkDataRequestsManager, "linkDataRequestsManager");
        Intrinsics.checkNotNullParameter(databaseActivitiesManager, "databaseActivitiesManager");
        Intrinsics.checkNotNullParameter(activityFilterConverter, "activityFilterConverter");
        Intrinsics.checkNotNullParameter(pendingRemovalActivityIds, "pendingRemovalActivityIds");
        Intrinsics.checkNotNullParameter(maxPreviousKey, "maxPreviousKey");
        Intrinsics.checkNotNullParameter(maxNextKey, "maxNextKey");
        this.linkDataRequestsManager = linkDataRequestsManager;
        this.databaseActivitiesManager = databaseActivitiesManager;
        this.activityFilterConverter = activityFilterConverter;
        this.pendingRemovalActivityIds = pendingRemovalActivityIds;
        this.activityFilter = activityFilter;
        this.maxPreviousKey = maxPreviousKey;
        this.maxNextKey = maxNextKey;
        this.loadEnabled = loadEnabled;
        this.shouldLoadFirstImages = shouldLoadFirstImages;
        this.logTag = LinkDataPagingSource.class.getName();
    }

    /**
     * A page with no items and null prev and next keys, which tells Paging there is nothing more
     * to load on either side.
     */
    public static final PagingSource.LoadResult emptyPageResult() {
        return new PagingSource.LoadResult.Page<>(CollectionsKt.emptyList(), null, null);
    }

    /**
     * This and the five helpers after it apply the given function to the value and cast the
     * result; loadSingle uses them as the bodies of its map and flatMapCompletable steps.
     */
    public static final List mapJsonList(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (List) mapper.invoke(value);
    }

    public static final List mapToDatabaseList(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (List) mapper.invoke(value);
    }

    public static final CompletableSource toCompletion(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (CompletableSource) mapper.invoke(value);
    }

    public static final List mapToLinkdataList(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (List) mapper.invoke(value);
    }

    public static final List mapToItems(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (List) mapper.invoke(value);
    }

    public static final PagingSource.LoadResult.Page toPage(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (PagingSource.LoadResult.Page) mapper.invoke(value);
    }

    public static final PagingSource.LoadResult toLoadResult(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (PagingSource.LoadResult) mapper.invoke(value);
    }

    /**
     * Turns any error from the load chain into a LoadResult.Error, so the returned Single succeeds
     * and Paging shows the error state.
     */
    public static final PagingSource.LoadResult errorResult(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        return new PagingSource.LoadResult.Error<>(th);
    }

    // Only answers once while the flag is set, then clears it
    @Override
    public YearMonth getRefreshKey(PagingState<YearMonth, DiffableItem> state) {
        Intrinsics.checkNotNullParameter(state, "state");
        YearMonth yearMonth = null;
        if (!this.shouldLoadFirstImages) {
            return null;
        }
        // The flag is always true at this point, so this sets it to false. Later refreshes get
        // null and load from maxPreviousKey through loadSingle's null-key branch.
        this.shouldLoadFirstImages = !this.shouldLoadFirstImages;
        Number anchorPosition = state.getAnchorPosition();
        // Without an anchor, for example before anything is shown, there is no key.
        ActivityListItem activityRecord = anchorPosition != null ? findActivityRecord(anchorPosition.intValue(), state) : null;
        if (activityRecord == null) {
            return null;
        }
        IActivityLinkdata linkData = activityRecord.getLinkData();
        if (linkData != null) {
            Date startDate = linkData.getStartDate();
            if (startDate != null) {
                // The refresh reloads the month of the anchored activity's start date; missing
                // link data or a missing start date gives null.
                yearMonth = DateConversions.toYearMonth(startDate);
            }
        }
        return yearMonth;
    }

    public final void logLoadResult(List<? extends DiffableItem> diffableItemList, Date startDate, Date endDate, YearMonth previousKey, YearMonth currentKey, YearMonth nextKey) {
        // Logs the item count and range of a finished page, then its three keys and maxNextKey.
        Logger.debug(this.logTag, "LoadResult.Page : (data count) " + diffableItemList.size());
        Logger.debug(this.logTag, "Start date " + startDate);
        Logger.debug(this.logTag, "End date " + endDate);
        logKey("previous key", previousKey);
        logKey("current key", currentKey);
        logKey("next key", nextKey);
        logKey("max next key", this.maxNextKey);
    }

    public final void logKey(String keyName, YearMonth key) {
        String tag = this.logTag;
        // A null key, such as a missing prev or next key at a bound, logs null for both month and
        // year.
        Month month = key != null ? key.getMonth() : null;
        Integer year = key != null ? Integer.valueOf(key.getYear()) : null;
        Logger.debug(tag, "LoadResult.Page : (" + keyName + ") " + month + " (month), " + year + " (year)");
    }

    // Skips a month summary header at the given position
    public final ActivityListItem findActivityRecord(int activityRecordIndex, PagingState<YearMonth, DiffableItem> state) {
        // closestItemToPosition may return null; null and any item that is not an ActivityListItem
        // both lead to null.
        DiffableItem item = state.closestItemToPosition(activityRecordIndex);
        if (item instanceof ActivitySummaryRecord) {
            // buildActivityItems puts a header only before a non-empty month, so the next position
            // usually holds that month's first activity; it is tried once.
            item = state.closestItemToPosition(activityRecordIndex + 1);
        }
        return item instanceof ActivityListItem ? (ActivityListItem) item : null;
    }

    @Override
    public Single<PagingSource.LoadResult<YearMonth, DiffableItem>> loadSingle(PagingSource.LoadParams<YearMonth> params) {
        Intrinsics.checkNotNullParameter(params, "params");
        if (!this.loadEnabled) {
            Single singleFromCallable = Single.fromCallable(() -> emptyPageResult());
            Intrinsics.checkNotNullExpressionValue(singleFromCallable, "fromCallable(...)");
            return singleFromCallable;
        }
        YearMonth yearMonthKey = params.getKey();
        // The initial load and a refresh without a key arrive here with null, and the first page
        // is then maxPreviousKey.
        if (yearMonthKey == null) {
            yearMonthKey = this.maxPreviousKey;
        }
        final YearMonth yearMonth = yearMonthKey;
        // With a single-day filter the range is that day. With a time span it is the span clipped
        // to this month, and otherwise the whole month.
        final Date startDate = resolveBoundaryDate(yearMonth, true);
        // The end date is the end of the last day; the range filter makes it the next day's start.
        final Date endDate = adjustBoundaryDate(yearMonth, startDate);
        // Both neighbours are computed before the fetch because the page needs them once data
        // arrives; null ends paging on that side.
        final YearMonth nextMonthKey = computeNextMonthKey(yearMonth);
        final YearMonth previousMonthKey = computePreviousMonthKey(yearMonth);
        FilterCriteria filterCriteria = this.activityFilter;
        // The sport ids go with the request, and buildActivityItems filters by sport again on the
        // stored rows. The request runs on the io scheduler, and later steps stay there.
        Single fetched = this.linkDataRequestsManager.fetchActivityRange(startDate, endDate, filterCriteria != null ? filterCriteria.getSportIds() : null).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        final ActivityJsonListMapper activityJsonListMapper = ActivityJsonListMapper.INSTANCE;
        // Keeps only the non-null ActivityLinkdataJSON elements of the response.
        Single singleMap = fetched.map(response -> mapJsonList(activityJsonListMapper, response));
        final ActivityJsonToDatabaseMapper activityJsonToDatabaseMapper = ActivityJsonToDatabaseMapper.INSTANCE;
        Single singleMap2 = singleMap.map(jsonList -> mapToDatabaseList(activityJsonToDatabaseMapper, jsonList));
        final DatabaseActivitiesManager databaseActivitiesManager = this.databaseActivitiesManager;
        final Function1<List<? extends DatabaseActivityLinkdataJSON>, CompletableSource> saveActivities = new Function1<List<? extends DatabaseActivityLinkdataJSON>, CompletableSource>() {
            @Override
            public final CompletableSource invoke(List<? extends DatabaseActivityLinkdataJSON> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return databaseActivitiesManager.saveSimpleActivities((List) it);
            }
        };
        // Once the save completes, the same range is read from the database, so the page items
        // come from that query, not directly from the response. A failed fetch or save skips the
        // read and ends in errorResult.
        Single singleStored = singleMap2.flatMapCompletable(databaseList -> toCompletion(saveActivities, databaseList)).andThen(this.databaseActivitiesManager.getActivitiesBetween(startDate, endDate));
        final DatabaseToLinkdataMapper databaseToLinkdataMapper = DatabaseToLinkdataMapper.INSTANCE;
        Single singleObserveOn = singleStored.map(storedList -> mapToLinkdataList(databaseToLinkdataMapper, storedList)).observeOn(Schedulers.io());
        final Function1<List<? extends IActivityLinkdata>, List<? extends DiffableItem>> toItems = new Function1<List<? extends IActivityLinkdata>, List<? extends DiffableItem>>() {
            @Override
            public final List<DiffableItem> invoke(List<? extends IActivityLinkdata> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return LinkDataPagingSource.this.buildActivityItems(it);
            }
        };
        Single singleMap3 = singleObserveOn.map(activities -> mapToItems(toItems, activities));
        final Function1<List<? extends DiffableItem>, PagingSource.LoadResult.Page<YearMonth, DiffableItem>> toPageResult = new Function1<List<? extends DiffableItem>, PagingSource.LoadResult.Page<YearMonth, DiffableItem>>() {
            @Override
            public final PagingSource.LoadResult.Page<YearMonth, DiffableItem> invoke(List<? extends DiffableItem> items) {
                Intrinsics.checkNotNullParameter(items, "items");
                // The logged previous key is the newer month and the next key the older one,
                // matching how the page's keys are set below.
                LinkDataPagingSource.this.logLoadResult(items, startDate, endDate, nextMonthKey, yearMonth, previousMonthKey);
                // Page takes data, prevKey, nextKey: scrolling up prepends the following calendar
                // month and scrolling down appends the preceding one, which fits the newest-first
                // order.
                return new PagingSource.LoadResult.Page<>(items, nextMonthKey, previousMonthKey);
            }
        };
        Single singleMap4 = singleMap3.map(items -> toPage(toPageResult, items));
        final IdentityLoadResultMapper identityLoadResultMapper = IdentityLoadResultMapper.INSTANCE;
        // The identity map only widens Page to LoadResult so onErrorReturn can emit an Error of
        // the same type. A failure in the fetch, the save or any mapping step becomes
        // LoadResult.Error.
        Single singleOnErrorReturn = singleMap4.map(page -> toLoadResult(identityLoadResultMapper, page)).onErrorReturn(throwable -> errorResult((Throwable) throwable));
        Intrinsics.checkNotNullExpressionValue(singleOnErrorReturn, "onErrorReturn(...)");
        return singleOnErrorReturn;
    }

    public final List<DiffableItem> buildActivityItems(List<? extends IActivityLinkdata> activityLinkdata) {
        // Works on a copy, so the caller's list is not changed by the filtering below.
        ArrayList<IActivityLinkdata> activities = new ArrayList(activityLinkdata);
        ArrayList nonSport402 = new ArrayList();
        for (Object activity : activities) {
            // Activities with sport id 402 never appear, whatever the filter says.
            if (((IActivityLinkdata) activity).getSportId() != 402) {
                nonSport402.add(activity);
            }
        }
        Collection filtered = new ArrayList();
        Iterator it = nonSport402.iterator();
        while (true) {
            boolean included = true;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            IActivityLinkdata iActivityLinkdata = (IActivityLinkdata) next;
            FilterCriteria filterCriteria = this.activityFilter;
            // Without a filter every remaining activity is kept; with one, only those whose sport
            // id it matches.
            if (filterCriteria != null && !filterCriteria.matchesSportId(iActivityLinkdata.getSportId())) {
                included = false;
            }
            if (included) {
                filtered.add(next);
            }
        }
        // Newest start date first and null start dates last, so element 0 supplies the header
        // title.
        List sortedList = CollectionsKt.sortedWith(filtered, new StartDateDescendingComparator<>());
        // A month with no matching activities gives an empty list with no header, yet loadSingle
        // still wraps it in a page with keys so paging continues.
        if (sortedList.isEmpty()) {
            return new ArrayList();
        }
        // Month header: activity count, label of the newest start date and summed distance
        ActivitySummaryRecord activitySummaryRecord = new ActivitySummaryRecord();
        activitySummaryRecord.setActivityCount(sortedList.size());
        activitySummaryRecord.setTitle(DateFormatUtils.monthYearFormat().format(((IActivityLinkdata) sortedList.get(0)).getStartDate()));
        Iterator sortedIterator = sortedList.iterator();
        long distance = 0;
        while (sortedIterator.hasNext()) {
            // Each distance is cast to long before it is added, so any fraction is dropped per
            // activity rather than from the total.
            distance += (long) ActivityXMLMethods.getActivityDistance(((IActivityLinkdata) sortedIterator.next()).getDataSummary());
        }
        activitySummaryRecord.setTotalDistance(distance);
        ArrayList items = new ArrayList();
        items.add(activitySummaryRecord);
        // The header comes first, then the activity items, which toActivityItems sorts again by
        // their own date.
        items.addAll(toActivityItems(sortedList));
        return items;
    }

    public final Date monthBoundaryDate(YearMonth yearMonthKey, boolean isStartDate) {
        // The start is day 1 converted by DateConversions.toDate. The end is the month's last day,
        // for example day 30 in a 30-day month, converted by DateConversions.toEndDate.
        LocalDate localDateOf = LocalDate.of(yearMonthKey.getYear(), yearMonthKey.getMonth(), 1);
        Date date;
        if (isStartDate) {
            Intrinsics.checkNotNull(localDateOf);
            date = DateConversions.toDate(localDateOf);
        } else {
            LocalDate localDateWith = localDateOf.with(TemporalAdjusters.lastDayOfMonth());
            Intrinsics.checkNotNullExpressionValue(localDateWith, "with(...)");
            date = DateConversions.toEndDate(localDateWith);
        }
        return date;
    }

    public final Date resolveBoundaryDate(YearMonth yearMonthKey, boolean isStartDate) {
        Date dateB;
        FilterCriteria filterCriteria = this.activityFilter;
        // A single-day date takes priority over a time span, and a span counts only when both of
        // its ends are set.
        Date singleDay = filterCriteria != null ? filterCriteria.getDate() : null;
        FilterCriteria filterCriteria2 = this.activityFilter;
        Date startDate = filterCriteria2 != null ? filterCriteria2.getTimeSpanStart() : null;
        FilterCriteria filterCriteria3 = this.activityFilter;
        Date endDate = filterCriteria3 != null ? filterCriteria3.getTimeSpanEnd() : null;
        if (singleDay != null) {
            if (isStartDate) {
                dateB = DateHelper.truncateToDay(singleDay);
            } else {
                dateB = DateHelper.getEndOfDay(singleDay);
            }
            Intrinsics.checkNotNull(dateB);
        } else if (startDate == null || endDate == null) {
            dateB = monthBoundaryDate(yearMonthKey, isStartDate);
        } else {
            if (isStartDate) {
                // Clips the span to the key's month. If the span began in an earlier month the
                // page starts on day 1, otherwise on the span's start day. For a span from the
                // 10th of one month to the 20th two months later, the first month starts on the
                // 10th and the middle month loads in full.
                dateB = DateConversions.toYearMonth(startDate).isBefore(yearMonthKey) ? monthBoundaryDate(yearMonthKey, isStartDate) : DateHelper.truncateToDay(startDate);
            } else {
                // The end mirrors this: a span ending in a later month gives the month's last day,
                // otherwise the end of the span's last day. In that example the last month stops
                // at the end of the 20th.
                dateB = DateConversions.toYearMonth(endDate).isAfter(yearMonthKey) ? monthBoundaryDate(yearMonthKey, isStartDate) : DateHelper.getEndOfDay(endDate);
            }
            Intrinsics.checkNotNull(dateB);
        }
        return dateB;
    }

    public final YearMonth computePreviousMonthKey(YearMonth paginationKey) {
        FilterCriteria filterCriteria = this.activityFilter;
        Date startDate = filterCriteria != null ? filterCriteria.getTimeSpanStart() : null;
        FilterCriteria filterCriteria2 = this.activityFilter;
        Date endDate = filterCriteria2 != null ? filterCriteria2.getTimeSpanEnd() : null;
        FilterCriteria filterCriteria3 = this.activityFilter;
        // A single-day filter loads a single page, so there is no earlier month.
        if ((filterCriteria3 != null ? filterCriteria3.getDate() : null) != null) {
            return null;
        }
        // The month of the span's start is the oldest page.
        if (startDate != null && endDate != null && Intrinsics.areEqual(DateConversions.toYearMonth(startDate), paginationKey)) {
            return null;
        }
        YearMonth yearMonthMinusMonths = YearMonth.of(paginationKey.getYear(), paginationKey.getMonth()).minusMonths(1L);
        // The key steps back one month unless that would pass maxNextKey; for example, a key equal
        // to maxNextKey gives null.
        if (!yearMonthMinusMonths.isBefore(this.maxNextKey)) {
            return yearMonthMinusMonths;
        }
        return null;
    }

    public final YearMonth computeNextMonthKey(YearMonth paginationKey) {
        FilterCriteria filterCriteria = this.activityFilter;
        Date startDate = filterCriteria != null ? filterCriteria.getTimeSpanStart() : null;
        FilterCriteria filterCriteria2 = this.activityFilter;
        Date endDate = filterCriteria2 != null ? filterCriteria2.getTimeSpanEnd() : null;
        FilterCriteria filterCriteria3 = this.activityFilter;
        // A single-day filter loads a single page, so there is no later month.
        if ((filterCriteria3 != null ? filterCriteria3.getDate() : null) != null) {
            return null;
        }
        // The month of the span's end is the newest page.
        if (startDate != null && endDate != null && Intrinsics.areEqual(DateConversions.toYearMonth(endDate), paginationKey)) {
            return null;
        }
        YearMonth yearMonthPlusMonths = YearMonth.of(paginationKey.getYear(), paginationKey.getMonth()).plusMonths(1L);
        // The key steps forward one month unless that would pass maxPreviousKey; for example, a
        // key equal to maxPreviousKey gives null.
        if (!yearMonthPlusMonths.isAfter(this.maxPreviousKey)) {
            return yearMonthPlusMonths;
        }
        return null;
    }

    // The end stays the end of its day, also on the start's day: the range filter adds the one day
    public final Date adjustBoundaryDate(YearMonth paginationKey, Date fetchDate) {
        // Gives the same end boundary as resolveBoundaryDate with isStartDate false.
        return resolveBoundaryDate(paginationKey, false);
    }

    public final List<ActivityListItem> toActivityItems(List<? extends IActivityLinkdata> activityLinkdataList) {
        // Presized to the input size, with 10 as the default when the size is unknown.
        Collection collectionU = new ArrayList(CollectionsKt.collectionSizeOrDefault(activityLinkdataList, 10));
        for (IActivityLinkdata iActivityLinkdata : activityLinkdataList) {
            String databaseId = iActivityLinkdata.getDatabaseId();
            // Each activity is converted by activityFilterConverter, and its database id then
            // decides the enabled flag.
            ActivityListItem activityRecordXml = this.activityFilterConverter.toActivityXml(iActivityLinkdata);
            activityRecordXml.setEnabled(this.pendingRemovalActivityIds.contains(databaseId));
            collectionU.add(activityRecordXml);
        }
        // Sorted newest first by item date with null dates last, whatever the input order.
        return CollectionsKt.sortedWith(collectionU, new DescendingActivityComparator<>());
    }
}
