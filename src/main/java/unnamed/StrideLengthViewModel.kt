/*
 * Holds the stride-length screen's state. updateStride seeds the values and a baseline, and
 * setDistance and setHeight recompute the length. The formatted length reaches observers through a
 * LiveData of strings. toResultIntent compares the current enabled flag and length with that
 * baseline and yields an Intent only when one of them changed, so updateStride has to run first.
 */
package unnamed


import io.reactivex.Maybe
import android.app.Application
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrodex.decathlonconnect.log.Logger
import kotlin.math.roundToInt

class StrideLengthViewModel(private val application: Application) : BaseViewModel<Any>() {

    companion object {
        private val TAG = StrideLengthViewModel::class.java.simpleName
    }

    private val strideLengthLiveData = MutableLiveData("")
    private var enabled = false
    private var height: Int = 0
    private var distance: Int = 0
    private var strideLength: Int = 0
    private var unitSystem: Int = 0

    /**
     * Baseline captured by updateStride. toResultIntent compares only these two, never distance or
     * height.
     */
    private var savedEnabled = false
    private var savedStrideLength = 0

    val distanceUnitString: String
        get() = UnitFormatter.getInstance().getDistanceUnitLabel(application.applicationContext, unitSystem)


    fun updateStride(enabled: Boolean,
                         height: Int,
                         distance: Int,
                         strideLength: Int,
                         unitSystem: Int) {
        this.distance = distance
        this.height = height
        this.strideLength = strideLength
        this.unitSystem = unitSystem
        this.enabled = enabled
        this.savedEnabled = enabled
        // A length is derived only when none was supplied and both inputs are positive, so a zero
        // length with a zero height stays zero.
        if (strideLength == 0 && distance > 0 && height > 0)
            computeStrideLength()
        // This reads the parameter, not the field. When the length was just computed, the baseline
        // stays 0 and toResultIntent treats the computed length as a change.
        this.savedStrideLength = strideLength
        strideLengthLiveData.value = getStrideLengthString()
    }

    /**
     * Exposes only the read-only LiveData type, so observers cannot write the value back.
     */
    fun observeStrideLength(owner: LifecycleOwner, observer: (String) -> Unit) {
        (strideLengthLiveData as LiveData<String>).observe(owner) { observer(it) }
    }

    fun computeStrideLength() {
        // The computed value is scaled by unit system and rounded. For example, a base result of
        // 0.75 gives 9 when unitSystem is 1 and 75 otherwise.
        val multiplier = if (unitSystem == 1) 12 else 100
        strideLength = (UserUpdateSettingsPresenter.computeStrideLength(distance, height) * multiplier).roundToInt()
        Logger.debug(TAG, "computeStrideLength() = $strideLength")
        // postValue delivers later on the main thread. In updateStride, the direct assignment
        // right after this publishes the same string at once.
        strideLengthLiveData.postValue(getStrideLengthString())
    }


    fun getStrideLengthString(): String {
        return UnitFormatter.getInstance()
            .formatCompoundDistance(application.applicationContext,
                strideLength, unitSystem)
    }

    fun toResultIntent(): Maybe<Intent> {
        val intent = Intent()
        intent.run {
            putExtra("EXTRA_STRIDELENGTH_COMPUTED_LENGTH", strideLength)
            putExtra("EXTRA_STRIDELENGTH_DISTANCE", distance)
            putExtra("EXTRA_STRIDELENGTH_ENABLED", enabled)
        }
        return if (enabled == savedEnabled &&
            strideLength == savedStrideLength)
            Maybe.empty()
        else
            Maybe.just(intent)
    }

    /**
     * Recomputes with no guard on zero, unlike updateStride. A new distance on its own never makes
     * toResultIntent emit.
     */
    fun setDistance(value: Int) {
        distance = value
        computeStrideLength()
    }

    fun setHeight(value: Int) {
        height = value
        computeStrideLength()
    }

    /**
     * Only flips the flag and republishes nothing. toResultIntent sees it on its next call.
     */
    fun onToggleSwitched(new_status: Boolean) {
        Logger.debug(TAG, "onToggledSwitched() : $new_status")
        enabled = new_status
    }
}
