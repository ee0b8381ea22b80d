/*
 * Loads the user's stored weight, turns it into whole units of the chosen unit system for display,
 * lets the view edit it through a LiveData and saves it back. loadWeight fills the LiveData when
 * the query returns, updateWeight replaces it, and saveWeight reads it, so the saved value is
 * whatever was set last.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrodex.decathlonconnect.log.Logger
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SetupWeightViewModel(
    private val databaseUserManager: DatabaseUserManager,
    private val preferenceAppManager: PreferencesAppManager,
    private val preferencesAccountManager: AccountProvider,
    private val updateWeightMeasureUseCase: UpdateWeightMeasureUseCase,
) : BaseViewModel<Any>() {
    companion object {
        private const val TAG = "SetupWeightViewModel"
        private const val DEFAULT_WEIGHT = 70
        private const val DEFAULT_WEIGHT_DECIMAL = 20
        private const val UNIT_LBS = 1
        // Bounds of the stored weight, in grams
        private const val MIN_WEIGHT = 20 * 1000
        private const val MAX_WEIGHT = 300 * 1000
        private const val DEFAULT_WEIGHT_IN_GRAMS = 70000
    }
    private lateinit var disposable: Disposable

    // Weight in the user's unit system
    private val weightLiveData = MutableLiveData(0)
    val weight: Int
        get() = weightLiveData.value ?: DEFAULT_WEIGHT
    val weightUnit: Int
        get() = preferenceAppManager.getUnitSystem()

    fun loadWeight() {
        // Runs the query on the io scheduler and delivers on the main thread, where the LiveData
        // value must be set; an empty result becomes 70000 grams.
        disposable = databaseUserManager.getUserMeasures(preferencesAccountManager.getKey())
            .subscribeOn(Schedulers.io())
            .map{
                it.readWeight()
            }
            .defaultIfEmpty(DEFAULT_WEIGHT_IN_GRAMS)
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{ it ->
                var newWeight = it / 1000
               // Grams are cut to whole units by integer division, so 72500 becomes 72; the range
               // check uses the raw grams, so 15000 grams falls back to 70.
               if (it < MIN_WEIGHT || it > MAX_WEIGHT) {
                   newWeight= DEFAULT_WEIGHT
               }
                val valueToDisplay = when (weightUnit) {
                    UNIT_LBS -> UnitFormatter.getInstance().kgToLb(newWeight)
                    else -> newWeight
                }
                weightLiveData.value = valueToDisplay
            }
    }

    fun observeWeight(owner: LifecycleOwner, observer: (Int) -> Unit) {
        (weightLiveData as LiveData<Int>).observe(owner) {
            observer(it!!)
        }
    }

    fun updateWeight(newWeightInUserUnit: Int) {
        val valueWithDecimals = newWeightInUserUnit + UnitFormatter.getInstance().applyWeightUnitInt(
            DEFAULT_WEIGHT_DECIMAL,
            weightUnit
        )
        Logger.debug(TAG, "Weight changed on view side : $valueWithDecimals")
        weightLiveData.value = valueWithDecimals
    }

    fun saveWeight(): Completable {
        // Matches weightUnit against the lbs code, so a pounds value is converted back to
        // kilograms before saving and any other unit is saved as is.
        val weightToSaveInKG = when (UNIT_LBS) {
            weightUnit -> UnitFormatter.getInstance().lbToKg(weight)
            else -> weight
        }
        // The predicate returns true for every error, so failures are logged and the returned
        // Completable still completes normally.
        return updateWeightMeasureUseCase.execute(weightToSaveInKG).onErrorComplete {
            Logger.logThrowable(TAG, "UpdateWeightMeasureUseCase.execute() error", it)
            true
        }
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
