/*
 * Edits the custom stride length setting. It reads the enabled flag, distance, stride length and
 * unit system from the launching intent, derives a step count from them, and seeds both the view
 * model and the form. Toggle and text changes then go to the view model, which sends back the
 * computed length shown on screen. Leaving by the toolbar or the back key asks the view model for
 * a result intent, and the screen finishes with RESULT_OK only if one arrives.
 */
package com.torrodex.decathlonconnect.screens.settings.stridelength

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import unnamed.AppLogger
import unnamed.BaseActivity
import io.reactivex.observers.DisposableMaybeObserver
import unnamed.StrideLengthBinding
import unnamed.StrideLengthViewModel

internal class SettingsStrideLengthActivity : BaseActivity(),
    DecathlonConnectToolbarLeftTitleAndBack.LeftTitleBackListener {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        StrideLengthBinding.inflate(layoutInflater)
    }

    @Inject
    internal lateinit var viewModel: StrideLengthViewModel

    override fun onBackClicked() {
        finishWithResult()
    }

    override fun handleBackPressed() {
        finishWithResult()
    }

    /**
     * RESULT_CANCELED is set first, so an empty or failing result still finishes with a cancelled
     * result.
     */
    private fun finishWithResult() {
        setResult(RESULT_CANCELED)
        viewModel.toResultIntent().subscribe(object : DisposableMaybeObserver<Intent>() {
            // A result intent replaces the cancelled result before the screen finishes.
            override fun onSuccess(data: Intent) {
                AppLogger.debug(this, "onBackPressed() : onSuccess => $data")
                setResult(RESULT_OK, data)
                finish()
            }

            // An empty Maybe leaves the result cancelled.
            override fun onComplete() {
                AppLogger.debug(this, "onBackPressed() : onComplete")
                finish()
            }

            override fun onError(e: Throwable) {
                AppLogger.logError(this, "onBackPressed() onError :", e)
                finish()
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackButtonVisible(false)
        setContentView(binding.root)
        (application as DecathlonConnectApplication).appComponent().inject(this)
        // These defaults stand when the intent has no extras or lacks a key; unit 1 selects the
        // imperial factor below.
        var isEnabled = false
        var distance = 0
        var height = 0
        var selectedIndecie = 0
        var initialStride = 0

        intent.extras?.apply {
            isEnabled = getBoolean("EXTRA_STRIDELENGTH_ENABLED", isEnabled)
            distance = getInt("EXTRA_STRIDELENGTH_DISTANCE", distance)
            height = getInt("EXTRA_STRIDELENGTH_COMPUTED_LENGTH", height)
            selectedIndecie = getInt("EXTRA_STRIDELENGTH_UNIT", selectedIndecie)
        }
        // The steps walked: the distance (m, or ft in imperial) over the stride length (cm, or in).
        // Integer division truncates, and height 0 is skipped to avoid division by zero. For
        // example, 90 m at 75 cm give 120 steps.
        if (height > 0) initialStride = distance * (if (selectedIndecie == 1) 12 else 100) / height

        // stride is a string
        viewModel.observeStrideLength(this) {
            AppLogger.debug(viewModel, "onComputedLengthChanged() : $it")
            binding.computedLengthText.text = it
        }

        // The stride length read from the intent goes in as strideLength, and the derived step
        // count goes in as height.
        viewModel.updateStride(
            enabled = isEnabled,
            strideLength = height,
            distance = distance,
            height = initialStride,
            unitSystem = selectedIndecie
        )

        // reflect data on UI
        binding.run {
            // The fields are filled before their text watchers are added, so these setText calls
            // do not push values back to the view model.
            strideLengthSwitch.setSwitchState(isEnabled)
            distanceInput.setText(distance.toString())
            strideInput.setText(initialStride.toString())
            toolbar.setTitle(getString(R.string.settings_customStrideLength_strideLength))

            binding.strideLengthSwitch.setListenerSwitch { view: View?, isChecked: Boolean ->
                viewModel.onToggleSwitched(isChecked)
            }

            binding.distanceInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                // This runs on every edit, so each keystroke that leaves a whole number updates
                // the distance at once; typing 1 and then 5 sends 1 and then 15.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Empty or non-numeric input is ignored
                    s.toString().toIntOrNull()?.let { viewModel.setDistance(it) }
                }

                override fun afterTextChanged(s: Editable) {}
            })

            binding.strideInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // This works like the distance field, but the number is the step count, which goes
                // to setHeight.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Empty or non-numeric input is ignored
                    s.toString().toIntOrNull()?.let { viewModel.setHeight(it) }
                }

                override fun afterTextChanged(s: Editable) {}
            })
            // Toolbar back reaches onBackClicked, which finishes the same way as the back key.
            binding.toolbar.setClickListener(this@SettingsStrideLengthActivity)

            // The unit label is read once, after updateStride, and is not refreshed in this
            // method.
            binding.distanceUnitText.text = viewModel.distanceUnitString
        }
    }
}
