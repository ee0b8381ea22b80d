package unnamed


import io.reactivex.Completable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.views.picker.NumberPickerView

import javax.inject.Inject

/**
 * Setup wizard step for the user's height.
 */
class SetupHeightFragment : BaseSetupFragment() {
    /**
     * Binding to the layout xml file.
     */
    private var binding: SetupHeightBinding? = null

    /**
     * Reference to the setup wizard state.
     */
    @Inject
    lateinit var viewModel: SetupHeightViewModel

    /**
     * Hides the secondary picker.
     */
    private fun hideSecondaryPicker() {
        binding!!.secondaryPicker.visibility = View.GONE
    }

    /**
     * Clamps a value to the range between min and max.
     *
     * @param value The value to clamp.
     * @param min The lower bound.
     * @param max The upper bound.
     * @return The clamped value.
     */
    private fun computeHeight(value: Int, min: Int, max: Int): Int  {
        // Applying atLeast first and then atMost keeps the result inside min and max.
        return value.coerceAtLeast(min).coerceAtMost(max)
    }

    /**
     * Displays the primary picker.
     */
    private fun setupPrimaryPicker() {
        val heightRange = NumberRanges.createRange(HeightSettings.minForUnit(viewModel.getMode()), HeightSettings.maxForUnit(viewModel.getMode()), false)
        val picker = binding!!.primaryPicker
        picker.visibility = View.VISIBLE
        picker.setDisplayedValues(heightRange)
        // Reset to the first entry; the observed model then moves the picker to the stored height.
        picker.value = 0
        val unitFormatter = UnitFormatter.getInstance()
        picker.setHintText(unitFormatter.getHeightUnitLabel(picker.context, viewModel.getMode()))

        // The listener reports the index, not the height, so the view model receives an offset
        // from the mode's minimum.
        picker.setOnValueChangedListener { picker: NumberPickerView?, oldValue: Int, newValue: Int -> viewModel.onPrimaryValueChanged(newValue) }
    }

    /**
     * Displays the secondary picker.
     */
    private fun setupSecondaryPicker() {
        // Secondary labels run from 0 to 12 and start at 0, so a label's index equals its value.
        val heightRange = NumberRanges.createRange(0, 12, false)
        val picker = binding!!.secondaryPicker
        picker.visibility = View.VISIBLE
        picker.setDisplayedValues(heightRange)
        picker.value = 0
        val unitFormatter = UnitFormatter.getInstance()
        picker.setHintText(unitFormatter.getInchLabel(picker.context, viewModel.getMode()))

        picker.setOnValueChangedListener { picker: NumberPickerView?, oldValue: Int, newValue: Int -> viewModel.onSecondaryValueChanged(newValue) }
    }

    /**
     * Syncs the settings with the UI pickers.
     *
     * @param model Height configuration
     */
    private fun applyModel(model: HeightSettings) {
        val min = HeightSettings.minForUnit(viewModel.getMode())
        val max = HeightSettings.maxForUnit(viewModel.getMode())
        // The primary picker shows labels starting at the mode's minimum, so its index is the
        // clamped height minus that minimum; for example, with a minimum of 100 and a height of
        // 175 the index is 75, and a height of 90 clamps to 100 and gives index 0.
        val u = computeHeight(model.primaryValue, min, max) - min
        Logger.debug("SetupHeightFragment", "$model changed")
        // Only assigning when the index differs avoids rewriting a picker that already shows the
        // value, for example one the user has just scrolled.
        if (u != binding!!.primaryPicker.value) {
            binding!!.primaryPicker.value = u
        }
        // The secondary value is used as the picker index directly, without clamping, because its
        // labels start at 0.
        if (model.secondaryValue != binding!!.secondaryPicker.value) {
            binding!!.secondaryPicker.value = model.secondaryValue
        }
    }

    /**
     * Injects the dependencies through the application component.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        (activity.application as DecathlonConnectApplication).appComponent
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        binding = SetupHeightBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Both pickers are rebuilt on every resume, since the mode decides their range and whether
        // the secondary picker is shown.
        setupPrimaryPicker()
        // Mode 1 needs the secondary picker as well
        if (viewModel.getMode() == 1) {
            setupSecondaryPicker()
        } else {
            hideSecondaryPicker()
        }
        // Observe before refreshing so the refreshed model reaches applyModel and positions the
        // pickers built just above.
        viewModel.observe(this) { model: HeightSettings -> applyModel(model) }
        viewModel.refresh()
    }

    /**
     * Applies the chosen height.
     *
     * @return A chain with the settings applied.
     */
    override fun applyChanges(): Completable {
        return viewModel.save()
    }

    /**
     * In this step there is no state to get rid of.
     *
     * @return An already completed [Completable].
     */
    override fun discardChanges(): Completable {
        // Nothing is kept outside the view model, so discarding completes at once.
        return Completable.complete()
    }

    companion object
}
