/*
 * Lets the user pick a weight on a number picker and keeps it in step with SetupWeightViewModel.
 * onResume builds the picker's labels for the unit's 20–300 range, then observes the view model's
 * weight and loads it. Observed weights come back through updateWeight, and picker changes go to
 * the view model. The setup flow calls applyChanges to save the weight.
 */
package unnamed


import io.reactivex.Completable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.views.picker.NumberPickerView

/**
 * Weight setup fragment.
 */
class SetupWeightFragment : BaseSetupFragment() {

    companion object {
        private const val TAG = "SetupWeightFragment"
    }

    /**
     * Stays null until onCreateView, so getBinding throws through !! if called before then.
     */
    private var binding: SetupWeightBinding? = null

    private fun getBinding(): SetupWeightBinding = binding!!

    /**
     * Reading this before setViewModel has run throws UninitializedPropertyAccessException, so it
     * must be set before onResume.
     */
    private lateinit var viewModel: SetupWeightViewModel

    fun getViewModel(): SetupWeightViewModel = viewModel

    fun setViewModel(viewModel: SetupWeightViewModel) {
        this.viewModel = viewModel
    }

    /**
     * The picker value is an index counted from the minimum. The weight is clamped to the bounds,
     * then the minimum is subtracted. With bounds 20 and 300, a weight of 75 gives 55 and a weight
     * of 10 gives 0.
     */
    fun updateWeight(weight: Int) {
        val minWeight = UnitFormatter.getInstance().applyWeightUnitInt(20, getViewModel().weightUnit)
        val value = coerceWeight(weight, minWeight, UnitFormatter.getInstance().applyWeightUnitInt(300, getViewModel().weightUnit)) - minWeight
        val pickerValue = getBinding().weightPicker.value
        // The picker is written only when the index differs from its current value.
        if (value != pickerValue) {
            Logger.debug(TAG, "Weight changed on viewModel side : $weight")
            getBinding().weightPicker.value = value
        }
    }

    // Keeps the value between the given bounds
    private fun coerceWeight(value: Int, min: Int, max: Int): Int {
        return value.coerceAtLeast(min).coerceAtMost(max)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //inject objects into screen
        val app = requireActivity().application
        (app as DecathlonConnectApplication).screenInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SetupWeightBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onResume() {
        super.onResume()

        // The picker gets its range before the observer is added and the weight is loaded, so the
        // first observed value can be positioned.
        setupPicker()
        viewModel.apply {
            observeWeight(this@SetupWeightFragment, this@SetupWeightFragment::applyWeightFromPicker)
            loadWeight()
        }

    }

    private fun setupPicker(){
        val roundDown = false
        val minValue = UnitFormatter.getInstance().applyWeightUnitInt(20, getViewModel().weightUnit)
        val maxValue = UnitFormatter.getInstance().applyWeightUnitInt(300, getViewModel().weightUnit)
        val range: Array<String> =
            NumberRanges.createRange(minValue, maxValue, roundDown)
        val unitLabel: String = UnitFormatter.getInstance().getWeightLabel(context, getViewModel().weightUnit)
        getBinding().weightPicker.apply {
            setDisplayedValues(range)
            setHintText(unitLabel)
            setOnValueChangedListener { picker, oldVal, newVal ->
                onPickerValueChanged(picker, oldVal, newVal)
            }
        }
    }

    private fun applyWeightFromPicker(weight: Int) {
        updateWeight(weight)
    }

    private fun onPickerValueChanged(picker: NumberPickerView, oldValue: Int, newValue: Int) {
        viewModel.updateWeight(newValue)
    }

    override fun applyChanges(): Completable {
        return getViewModel().saveWeight()
    }

    /**
     * Nothing is held in the fragment, so discarding completes at once.
     */
    override fun discardChanges(): Completable {
        return Completable.complete()
    }

}
