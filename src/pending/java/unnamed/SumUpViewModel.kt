/*
 * Loads a finished activity's user records, builds its summary values on a background thread and
 * publishes both, with the sport, through LiveData that a screen observes. loadActivity starts the
 * path: loadUserRecords fetches records and hands them to loadSummary on every outcome, including
 * error and no result. For IDO devices, both the records and the summary values are filtered by
 * the data types allowed for the sport and model. Starting a new summary load disposes the
 * previous one, and dispose() ends all subscriptions.
 */
package unnamed

import android.app.Application
import android.util.Pair
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory.IDO
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel
import com.torrodex.decathlonconnect.data.model.Sports
import com.torrodex.decathlonconnect.data.model.Sports.Sport
import com.torrodex.decathlonconnect.data.model.Sports.Sport.SWIMMING_OPEN
import com.torrodex.decathlonconnect.data.model.Sports.Sport.SWIMMING_POOL
import com.torrodex.decathlonconnect.data.model.Sports.Sport.UNKNOWN
import com.torrodex.decathlonconnect.data.model.sport.DataType
import com.torrodex.decathlonconnect.data.model.sport.SportData
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import unnamed.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class SumUpViewModel(
    private val application: Application,
    private val databaseDeviceManager: DatabaseDeviceManager,
    private val mPreferencesAppManager: PreferencesAppManager,
    private val preferencesAccountManager: AccountProvider,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
    private val fetchActivityUserRecordsUseCase: IFetchActivityUserRecordsUseCase
) : BaseViewModel() {

    /**
     * Liên kết tới disposable đang được dùng
     */
    private var activeDisposable: Disposable? = null

    /**
     * Liên kết tới disposables, giải phóng trong dispose()
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts false; showLoading sets it true and each outcome of a summary load sets it back to
     * false.
     */
    private val loadingLiveData = GoalsLiveData(false)

    private val dataStateLiveData = GoalsLiveData<DataState>()

    /**
     * After this the composite is disposed, so any later loadActivity subscription added to it is
     * disposed at once by RxJava and does nothing.
     */
    fun dispose() {
        disposables.dispose()
        disposeActive(activeDisposable)
    }

    /**
     * Bật loading
     */
    fun showLoading() {
        loadingLiveData.postValue(true)
    }

    /**
     * Load danh sách các phần tổng kết của buổi hoạt động
     *
     * @param activity buổi hoạt động
     */
    private fun loadSummary(activity: IActivityLinkdata, records: List<UserRecord>) {
        // Runs on the main thread when called from the record subscription; if no device matches,
        // modelID and possibly model are null, which selects the unfiltered branch.
        val allUserDevices = databaseDeviceManager
            .getAllUserDevicesLinkdata(preferencesAccountManager.getAccountId())
            .map { LinkdataMapper.map(it) }
        val userDevice = activity.getUserDevice(allUserDevices)
        val modelID = userDevice?.model
        val model = ConfigDeviceModel.fromModel(application.applicationContext, modelID)
        val sport = Sports.findByCode(activity.sportId, UNKNOWN)

        val filteredRecords = if (
            model != null && model.category == IDO) {

            // calculated record list
            var recordSport = sport
            // Pool swims without a lap length are filtered with the open-water rules, the same
            // swap emitSportData makes, so records and summary values agree.
            if (sport == SWIMMING_POOL && activity.hasLapLength().not()) {
                recordSport = SWIMMING_OPEN
            }

            // A record survives only if its type code maps to a DataType and the filter allows it;
            // an unknown code yields null and falls to false, while a rejected known type is
            // logged.
            records.filter { record ->
                val type = DataType.fromCode(record.typeCode)
                type?.let { dataType ->
                    DataTypeFilter.isAllowed(dataType, recordSport, model)
                }.also { isAllowed ->
                    if (isAllowed == false)
                        AppLogger.log(this, "Filtered record : " + record)
                } ?: false
            }
        } else {
            // OTHER category,
            records.toList()
        }

        AppLogger.log(this, "modelID=$modelID model=$model sport=$sport")

        // Disposing the earlier summary subscription first stops a slower, stale result from
        // overwriting the newer DataState.
        disposeActive(activeDisposable)
        // emitSportData always ends with onSuccess unless it throws, so the success callback is
        // the normal path and the records are copied into the posted state.
        activeDisposable = Maybe.create<List<Pair<SportData, Double>>> { emitter ->
            emitSportData(activity, model, sport, emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data -> // success
                    dataStateLiveData.postValue(DataState(data, sport, filteredRecords.toList()))
                    loadingLiveData.postValue(false)
                },
                {
                    // On error no DataState is posted; only the loading flag is cleared.
                    loadingLiveData.postValue(false)
                }, // error
                {
                    loadingLiveData.postValue(false)
                } // on complete
            )
    }

    private fun emitSportData(
        activity: IActivityLinkdata,
        model: ConfigDeviceModel?,
        sport: Sport,
        emitter: MaybeEmitter<List<Pair<SportData, Double>>>
    ) {
        // Read inside the Maybe, so it and the build run on the io scheduler.
        val unitSystem = mPreferencesAppManager.getUnitSystem()
        val data = SportDataHelper.build(activity, unitSystem)
        if (model != null && model.category == ConfigDeviceCategory.IDO) {
            //SWIMMING POOL issue
            var bestSport = sport
            if (sport == SWIMMING_POOL && activity.hasLapLength().not()) {
                bestSport = SWIMMING_OPEN
            }
            emitter.onSuccess(filterByDataTypes(bestSport, model, data))
        } else {
            emitter.onSuccess(data)
        }
    }

    /**
     * Collects the type of every item, duplicates included, asks DataTypeFilter which are allowed,
     * then keeps the items in order; for types [A, B, A] with A allowed, both A items are kept and
     * B is dropped.
     */
    private fun filterByDataTypes(
        sport: Sport,
        model: ConfigDeviceModel,
        data: List<Pair<SportData, Double>>
    ): List<Pair<SportData, Double>> {
        val items = mutableListOf<Pair<SportData, Double>>()

        val allUserRecordDataTypes = mutableListOf<DataType>()
        for (item in data) {
            allUserRecordDataTypes.add(item.first.type)
        }
        val allowedSportDataTypes = DataTypeFilter.getAllowedDataTypes(
            sport, model,
            allUserRecordDataTypes
        )
        for (item in data) {
            if (allowedSportDataTypes.contains(item.first.type)) {
                items.add(item)
            }
        }
        return items
    }

    /**
     * Load một buổi hoạt động
     *
     * @param activity buổi hoạt động được chọn
     */
    fun loadActivity(activity: IActivityLinkdata) {
        loadUserRecords(activity)
    }

    private fun loadUserRecords(activity: IActivityLinkdata) {
        val sport = Sports.findByCode(activity.sportId, UNKNOWN)
        // A PENDING activity is filtered out into an empty Maybe, which reaches the completion
        // callback, so its summary still loads with no records.
        disposables.add(Single.just(activity)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .filter { it.status != IActivityLinkdata.Status.PENDING }
            .flatMap {
                // The sport is resolved once before subscribing and passed with the activity id.
                fetchActivityUserRecordsUseCase.getUserRecords(it.id, sport).toMaybe()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userRecords ->
                trackOpenActivityDetail(activity.id, userRecords.isNotEmpty())
                // The analytics flag above uses the unfiltered list, so it can be true even when
                // every record is dropped here for a value of zero or less.
                val records = userRecords.filter { record -> record.value > 0 }
                loadSummary(activity, records)
            }, { t ->
                trackOpenActivityDetail(activity.id, false)
                // on error: ko hiển thị các records
                loadSummary(activity, emptyList())
                // Logged after the summary load has been started with no records.
                AppLogger.error(this, "Unable to retrieve records", t)
            }, {
                // on success nhưng không có userRecords
                loadSummary(activity, emptyList())
            }))
    }

    /**
     * Sent only from the success and error callbacks, not when the record Maybe completes empty.
     */
    private fun trackOpenActivityDetail(activityId: String, holdRecord: Boolean) {
        firebaseAnalyticsManager.logEvent(
            "nav_activity_detail",
            StringParam("activity_ID", activityId),
            BooleanParam("hold_record", holdRecord)
        )
    }

    /**
     * Theo dõi dữ liệu
     *
     * @param owner lifecycle owner
     * @param observer hàm động tác phải thực hiện khi dữ liệu được tìm thấy
     */
    fun observeDataState(owner: LifecycleOwner, observer: (DataState) -> Unit) {
        // Each call registers a new observer, so calling it twice for one owner delivers every
        // state twice.
        dataStateLiveData.observe(owner, Observer {
            observer.invoke(it)
        })
    }

    /**
     * Theo dõi loading
     *
     * @param owner lifecycle owner
     * @param observer hàm động tác phải thực hiện khi loading được tìm thấy
     */
    fun observeLoading(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        loadingLiveData.observe(owner, Observer {
            observer.invoke(it)
        })
    }

    /**
     * Null or already-disposed disposables are skipped; the log line is written on every call
     * regardless.
     */
    private fun disposeActive(dv: Disposable?) {
        AppLogger.log(this, "dispose()")
        dv.takeIf { it != null && !it.isDisposed }?.dispose()
    }

    /**
     * Holds the summary value pairs, the resolved sport and the records after positive-value and
     * device-type filtering.
     */
    data class DataState(
        val data: List<Pair<SportData, Double>>,
        val sport: Sport,
        val records: List<UserRecord>
    )
}
