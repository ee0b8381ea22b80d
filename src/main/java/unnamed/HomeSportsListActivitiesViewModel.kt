/*
 * Backs a sports activity list screen by keeping the active filters (sport and date) in LiveData
 * and turning the stored sport ids plus those filters into a FilterCriteria. It then asks the
 * oldest and newest activity lookups for a date range, which it hands to the paging source
 * factory. initPagedActivities must run before pagedActivitiesLiveData is read. listState moves
 * between the loading, loaded, failed and empty states, driven both by refreshActivityList and by
 * the pager's load states passed to setLoadState. Each deletion waits three seconds per database
 * id, so it can be cancelled, and afterwards either refreshes the list or removes the row.
 */
package unnamed

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData

import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.model.Sports
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.activity.data.ActivityFilterState
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data.ActivityFilter
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data.SportItem
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers

import java.time.YearMonth
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Every lateinit collaborator below must be assigned before the first method that uses it runs;
 * reading an unset one throws UninitializedPropertyAccessException.
 */
class HomeSportsListActivitiesViewModel(application: Application) :
    AndroidViewModel(application) {
    lateinit var sportsRepository: DatabaseActivitiesManager

    lateinit var activityRepository: DatabaseUserManager

    lateinit var preferencesAppManager: PreferencesAppManager

    lateinit var sportsSelectionManager: LinkdataRepository

    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    lateinit var activityFilterDataSourceFactory: StatisticsSource

    lateinit var deleteActivityUseCase: DeleteActivityUseCase

    lateinit var findOldestActivityUseCase: ActivityLinkDataRepository

    lateinit var findNewestActivityUseCase: LatestActivityProvider

    lateinit var fetchAndSaveSportsBoundToActivitiesUseCase: SchedulerProvider

    /**
     * Sorted sport choices, rebuilt by loadSportsFilter on an io thread and again inside
     * mapSportIds on every refresh.
     */
    var sportItems: List<SportItem> = emptyList()
    private val disposables = CompositeDisposable()
    /**
     * Pending delayed deletions keyed by database id; an entry lives from scheduleActivityDeletion
     * until cancellation, completion or resetState.
     */
    private val activityDisposables = HashMap<String, Disposable>()
    /**
     * Starts with one item per filter kind, SPORT and DATE. Each update builds a new map and
     * copies the item it changes, so observers always receive a fresh value.
     */
    private val activeFilters =
        MutableLiveData<Map<ActivityFilter, ActivityFilterItem>>(mapOf(
            ActivityFilter.SPORT to SportFilterItem(),
            ActivityFilter.DATE to DateActivityFilterItem()
        ))
    /**
     * True while at least one filter item is enabled; fed by the source added in init.
     */
    private val hasSelectedFilters = MediatorLiveData<Boolean>()
    private val listState = MutableLiveData(ActivityFilterState.FIRST_LOADING)
    val pagedItems = MediatorLiveData<List<Any>>()
    private val unitFormats = MutableLiveData<ActivityFilterUnitFormats>()
    /**
     * Only the first refreshActivityList after construction or resetState reports FIRST_LOADING;
     * later calls report LOADING.
     */
    private var isFirstLoad = true
    /**
     * Setting a new disposable disposes the previous one, so a newer load or refresh cancels one
     * still in flight; resetState sets null to cancel without replacing it.
     */
    private val subscriptions = SerialDisposable()
    /**
     * Set from the oldest activity by loadActivityList; refreshActivityList only fills it while it
     * is null.
     */
    var lastFetchedDate: Date? = null
        private set
    /**
     * Written by setLoadState and read when a deletion finishes.
     */
    private var endReached = false
    /**
     * Together with the two dates below, read by the pager's source factory each time a source is
     * created. Set by a refresh that finds an activity and cleared by onLoadCompleted.
     */
    private var filtering: Boolean = false
    private var filterStartDate: Date? = null
    private var filterEndDate: Date? = null
    lateinit var pagedActivitiesLiveData: LiveData<PagingData<DiffableItem>>
        private set

    init {
        /*
         * When active filters change, determine whether we can reload the list
         */
        hasSelectedFilters.addSource(activeFilters) { filtersMap ->
            hasSelectedFilters.postValue(filtersMap.values.stream().anyMatch { it.isEnabled })
        }
    }

    /**
     * Hides the row at once, then after 3 seconds on the io scheduler deletes the activity. If
     * endReached is true at that point, it also runs execute() on the last collaborator.
     * onErrorComplete swallows any failure, so onDeleteFinished runs on the main thread whether or
     * not the deletion succeeded.
     */
    fun scheduleActivityDeletion(itemSportActivity: ActivityListItem) {
        val databaseId = itemSportActivity.linkData.databaseId

        // keep track of the removed element
        activityFilterDataSourceFactory.hideActivity(databaseId)

        // The deletion only starts after 3 seconds, until then it can still be cancelled
        activityDisposables[databaseId] = Observable
            .timer(3L, TimeUnit.SECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .ignoreElements()
            .andThen(deleteActivityUseCase.deleteActivity(itemSportActivity.linkData))
            .andThen(
                Single.fromCallable { endReached }
                    .filter { isTheLastElement -> isTheLastElement }
                    .flatMap {
                        // Reached only when endReached is true; ignoreElement below drops the
                        // value.
                        fetchAndSaveSportsBoundToActivitiesUseCase.execute().toMaybe()
                    }
            )
            .ignoreElement()
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onDeleteFinished(databaseId) }
    }

    /**
     * Restores the hidden row. Disposing before the timer fires means deleteActivity is never
     * called. An id with no pending entry only gets the restore.
     */
    fun cancelActivityDeletion(itemSportActivity: ActivityListItem) {
        val databaseId = itemSportActivity.linkData.databaseId
        activityFilterDataSourceFactory.restoreActivity(databaseId)
        activityDisposables.remove(databaseId)?.dispose()
    }

    /**
     * Copies every item with isEnabled set to false and rebuilds the map keyed by each item's own
     * filter. Criteria are kept. Uses setValue, so it must be called on the main thread.
     */
    private fun removeEmptyFilters() {
        activeFilters.value?.let { filtersMap ->

            val newFilters =
                filtersMap.values.asSequence()
                    .map { it.copy() }
                    .map { it.also { f -> f.isEnabled = false } }
                    .associateBy { it.filter }
            activeFilters.value = newFilters.toMap()
        }
    }

    /**
     * Looks up the oldest activity with no criteria. A result sets lastFetchedDate to its start
     * date and an empty result clears it; either way a refresh follows on the main thread.
     */
    fun loadActivityList() {
        subscriptions.set(
            findOldestActivityUseCase.resolveActivity(false, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        lastFetchedDate = it?.startDate
                        refreshActivityList()
                    },
                    { userIsExperiencingErrorOnActivityList(it) },
                    {
                        lastFetchedDate = null
                        refreshActivityList()
                    }
                )
        )
    }

    /**
     * Only the io thread writes sportItems here; no LiveData is notified.
     */
    fun loadSportsFilter() {
        disposables.add(
            Single
                .fromCallable { preferencesAppManager.getFilterSportIds() }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { mapToSportItems(it) }
                .subscribe(
                    { sportItems = it },
                    { Logger.logThrowable(TAG, "updateSportsFilterData() error", it) }
                )
        )
    }

    /**
     * Pairs the unit system and date format with a fixed third argument of 0 and posts the result.
     * No subscribeOn is applied, so the preference reads run on the calling thread.
     */
    fun loadUnitFormats() {
        disposables.add(
            Single.fromCallable {
                ActivityFilterUnitFormats(
                    preferencesAppManager.getUnitSystem(),
                    preferencesAppManager.getDateFormat(),
                    0
                )
            }
                .subscribe(
                    unitFormats::postValue,
                    { Logger.logThrowable(TAG, "Fetch unit and format failed", it) }
                )
        )
    }

    /**
     * Null when the map has no value or no item for this filter.
     */
    fun getActiveFilter(activityFilter: ActivityFilter): FilterCriteria? {
        return activeFilters.value?.get(activityFilter)?.criteria
    }

    fun getListState(): LiveData<ActivityFilterState> =
        listState.distinctUntilChanged()

    fun getHasSelectedFiltersLiveData(): LiveData<Boolean> = hasSelectedFilters

    /**
     * Items are sorted ascending by their filter's order field. distinctUntilChanged drops
     * emissions equal to the previous sorted list.
     */
    fun getActiveFiltersLiveData(): LiveData<List<ActivityFilterItem>> =
        activeFilters.map { filtersMap ->
            filtersMap.values.sortedWith { first, second ->
                first.filter.order.compareTo(second.filter.order)
            }
        }.distinctUntilChanged()

    fun getUnitFormatsLiveData(): LiveData<ActivityFilterUnitFormats> = unitFormats

    /**
     * PagingConfig sets page size Int.MAX_VALUE, prefetch distance 10, placeholders off and
     * initial load size Int.MAX_VALUE. The factory lambda reads filtering and the dates when each
     * new source is created, passing the end date before the start date. cachedIn(this) ties the
     * cache to the ViewModel scope.
     */
    fun initPagedActivities() {
        pagedActivitiesLiveData =
            Pager<YearMonth, DiffableItem>(
                PagingConfig(Int.MAX_VALUE, 10, false, Int.MAX_VALUE),
                null
            ) {
                activityFilterDataSourceFactory.createPagingSource(
                    filtering,
                    filterEndDate,
                    filterStartDate
                )
            }.liveData.cachedIn(this).distinctUntilChanged()
    }

    /**
     * Builds criteria from the stored sport ids and the enabled filters, then looks for the oldest
     * matching activity. If one is found, its date is paired with the newest match's date, stored
     * as the range, and the criteria are pushed to the factory. If none is found, onLoadCompleted
     * sets an empty state. Example: an oldest match on day D and no newest match give a range from
     * D to the current time.
     */
    fun refreshActivityList() {
        /**
         * Setting new listState value depends on whether the viewmodel is loading data for first time
         */
        listState.value = if (isFirstLoad.not()) {
            ActivityFilterState.LOADING
        } else {
            isFirstLoad = false
            ActivityFilterState.FIRST_LOADING
        }

        // The lambdas below capture this variable. The first callable overwrites it, so the newest
        // lookup and onLoadCompleted see the computed criteria rather than this empty one.
        var criterion = FilterCriteria()
        subscriptions.set(
            Single
                .fromCallable {
                    // mapSportIds also posts a new filters map, which is why it must use postValue
                    // on this io thread.
                    criterion = mapSportIds(preferencesAppManager.getFilterSportIds())
                    criterion
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMapMaybe { findOldestActivityUseCase.resolveActivity(false, it) }
                .map { it.startDate }
                .flatMap { oldestActivityDateOfUser ->
                    findNewestActivityUseCase.fetchLatestActivity(false, criterion)
                        .map { newestActivity -> newestActivity.startDate }
                        .defaultIfEmpty(Date())
                        .map { Pair(oldestActivityDateOfUser, it) }
                }
                .subscribe(
                    {
                        val oldestStartDate = it.first
                        val newestStartDate = it.second
                        // Keep the known date, otherwise use the oldest activity date
                        lastFetchedDate = lastFetchedDate ?: oldestStartDate
                        filterStartDate = oldestStartDate
                        filterEndDate = newestStartDate
                        // Only sources created from now on use the range.
                        filtering = true
                        activityFilterDataSourceFactory.updateFilterCriteria(criterion)
                    },
                    { userIsExperiencingErrorOnActivityList(it) },
                    { onLoadCompleted(criterion) }
                )
        )
    }

    /**
     * Disposes pending deletions, so one whose 3 second timer has not fired is never carried out.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        activityDisposables.values.map { it.dispose() }
    }

    fun reloadActivities() {
        removeEmptyFilters()
        refreshActivityList()
    }

    /**
     * Reads the current value, which can lag behind a postValue that is still pending.
     */
    fun reloadIfFiltersSelected() {
        if (hasSelectedFilters.value == true) {
            reloadActivities()
        }
    }

    /**
     * clear rather than dispose keeps the CompositeDisposable usable for later loads. The next
     * refresh reports FIRST_LOADING again.
     */
    fun resetState() {
        filtering = false
        isFirstLoad = true
        removeEmptyFilters()
        disposables.clear()
        subscriptions.set(null)
        activityDisposables.values.forEach(Disposable::dispose)
        activityDisposables.clear()
    }

    /**
     * Maps the pager's combined states and the shown item count to listState. A refresh error
     * reports FAILED; a refresh in progress changes nothing.
     */
    fun setLoadState(state: CombinedLoadStates, size: Int) {
        val refresh = state.refresh
        val prepend = state.prepend
        val append = state.append

        when (refresh) {
            is LoadState.Error -> userIsExperiencingErrorOnActivityList(refresh.error)
            is LoadState.Loading -> Unit
            is LoadState.NotLoading -> {
                // Example: both ends reached, size 0 and state LOADING give
                // NO_ACTIVITY_MATCHING_CRITERION. The same with FIRST_LOADING or NO_ACTIVITY
                // leaves the state as it is, so a state set by onLoadCompleted is not overwritten.
                val noActivity = prepend.endOfPaginationReached && append.endOfPaginationReached
                if (noActivity && size < 1 &&
                    (
                            listState.value != ActivityFilterState.FIRST_LOADING &&
                                    listState.value != ActivityFilterState.NO_ACTIVITY
                            )
                ) {
                    listState.value = ActivityFilterState.NO_ACTIVITY_MATCHING_CRITERION
                } else if (size >= 1) {
                    listState.value = ActivityFilterState.LOADED
                }

                // True only when both ends are reached and exactly two items are shown.
                endReached = noActivity && size == 2
            }
        }
    }

    /**
     * Unknown codes resolve to UNKNOWN and are dropped by the name-resource check, as is the daily
     * activity code. The rest are sorted by their localized names. Each item is built with false
     * as its last argument.
     */
    private fun mapToSportItems(sportIds: Collection<Int>): List<SportItem> =
        sportIds
            .map { sportId ->
                val sport = Sports.findByCode(sportId, Sports.Sport.UNKNOWN)
                SportItem(sport.iconResId, sport.nameResId, sportId, false)
            }
            .filterNot {
                it.id == Sports.Sport.DAILY_ACTIVITY.code ||
                        it.nameResId == R.string.sports_datatype_unknown
            }
            .sortedWith { firstSportItem, secondSportItem ->
                compareSportNames(firstSportItem, secondSportItem)
            }

    /**
     * Resolves both names again from the ids and compares the resolved strings with
     * String.compareTo, which orders by UTF-16 code unit, not by locale collation.
     */
    private fun compareSportNames(firstSportItem: SportItem, secondSportItem: SportItem) : Int{
        val firstName = Sports.findByCode(firstSportItem.id, Sports.Sport.UNKNOWN)
        val secondName = Sports.findByCode(secondSportItem.id, Sports.Sport.UNKNOWN)

        val firstNameString = getApplication<Application>().applicationContext.resources.getString(firstName.nameResId)
        val secondNameString = getApplication<Application>().applicationContext.resources.getString(secondName.nameResId)

        return if(firstNameString == secondNameString) 0 else firstNameString.compareTo(secondNameString)
    }

    /**
     * Rebuilds sportItems. It then replaces the SPORT item with a copy whose criteria are
     * excludeSports(sportIds), enabled only when hasSports() is true on the result.
     */
    private fun mapSportIds(sportIds: Collection<Int>): FilterCriteria {
        var previous: MutableMap<ActivityFilter, ActivityFilterItem> = HashMap()

        sportItems =
            mapToSportItems(sportIds)

        activeFilters.value?.let { activeFiltersMap ->
            previous = HashMap(activeFiltersMap)
            previous[ActivityFilter.SPORT]?.let { sportFilter ->
                sportFilter.copy().apply {
                    criteria = sportFilter.criteria.excludeSports(sportIds)
                    isEnabled = criteria.hasSports()
                }
            }?.let {
                previous[ActivityFilter.SPORT] = it
            }
            // Because the value is posted, activeFilters.value still holds the old map until the
            // main thread applies it.
            activeFilters.postValue(previous)
        }

        // The returned criteria merge the enabled filters in previous, starting from an empty
        // FilterCriteria; when activeFilters has no value the result is that empty criteria.
        return previous.values.filter { it.isEnabled }
            .fold(FilterCriteria()) { acc, j -> acc.merge(j.criteria) }
    }

    /**
     * postValue lets this run from any thread. The error is also sent to analytics and the logger.
     */
    private fun userIsExperiencingErrorOnActivityList(throwable: Throwable) {
        listState.postValue(ActivityFilterState.FAILED)
        firebaseAnalyticsManager.logErrorOnActivityList(throwable)
        Logger.logThrowable(TAG, "userIsExperiencingErrorOnActivityList()", throwable)
    }

    /**
     * Copies the chosen item and sets its flag. Criteria are replaced only when enabling with
     * non-null criteria, so disabling keeps the old criteria for a later re-enable. Does nothing
     * while the map has no value. A key with no item leaves the map as it is but still refreshes.
     */
    fun updateFilter(
        activityFilter: ActivityFilter,
        enabled: Boolean,
        filterCriteria: FilterCriteria? = null
    ) {
        activeFilters.value?.let { filtersMap ->
            val previous = HashMap(filtersMap)

            previous[activityFilter]?.copy()?.apply {
                isEnabled = enabled
                if (enabled && filterCriteria != null) {
                    criteria = filterCriteria
                }
            }?.let {
                previous[activityFilter] = it
            }
            activeFilters.value = previous
            refreshActivityList()
        }
    }

    /**
     * Reports NO_ACTIVITY for empty criteria and NO_ACTIVITY_MATCHING_CRITERION otherwise. It
     * clears the range so the next source is built unfiltered, then notifies the factory.
     */
    private fun onLoadCompleted(filterCriteria: FilterCriteria) {
        if (filterCriteria.isEmpty()) {
            listState.postValue(ActivityFilterState.NO_ACTIVITY)
        } else {
            listState.postValue(ActivityFilterState.NO_ACTIVITY_MATCHING_CRITERION)
        }
        filtering = false
        filterStartDate = null
        filterEndDate = null
        activityFilterDataSourceFactory.onNoActivityFound()
    }

    /**
     * If endReached is true, the whole list is refreshed; otherwise only this row is removed from
     * the source.
     */
    private fun onDeleteFinished(databaseId: String) {
        activityDisposables.remove(databaseId)
        if (endReached) {
            refreshActivityList()
        } else {
            activityFilterDataSourceFactory.removeActivity(databaseId)
        }
    }

    companion object {
        private const val TAG = "HomeSportsListActivitiesViewModel"
    }

}
