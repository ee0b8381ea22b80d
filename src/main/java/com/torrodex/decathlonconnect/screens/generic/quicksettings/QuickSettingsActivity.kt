/*
 * Runs a step-by-step device setup in which the view model owns the screen list and the current
 * index, and the activity shows one fragment per screen, tagged with the screen's name. onResume
 * reads the device model from the intent, sets up the view model and sizes the progress bar. It
 * finishes the activity when there are no screens. Next asks the shown fragment to apply its
 * changes and then advances or finishes. Cancel and back ask it to discard its changes and then
 * step back. A CompositeDisposable holds at most the one pending apply or discard, and it is
 * cleared on each click and in onDestroy.
 */
package com.torrodex.decathlonconnect.screens.generic.quicksettings

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel
import com.torrodex.decathlonconnect.log.Logger
import io.reactivex.disposables.CompositeDisposable
import java.time.LocalDateTime
import unnamed.ActivityQuickSettingsBinding
import unnamed.AppLogger
import unnamed.BaseSetupActivity
import unnamed.BaseSetupFragment
import unnamed.QuickSettingsViewModel

/**
 * Activity handling the QuickSettings flow.
 */
class QuickSettingsActivity : BaseSetupActivity() {

    val viewModel: QuickSettingsViewModel by viewModels()

    /**
     * NONE skips locking; the binding is first read in onCreate on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityQuickSettingsBinding.inflate(layoutInflater)
    }

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is set before super.onCreate, so it already holds while the base setup activity
        // initializes.
        quickSettingsEnabled = true

        super.onCreate(savedInstanceState)
        (application as DecathlonConnectApplication).appComponent().inject(this)
        setAutoReload(false)
        setContentView(binding.root)
        binding.textTitle.text = resources.getText(R.string.personal_configure_my_device)
        binding.buttonSetupNext.text = resources.getText(R.string.generic_button_validate)
        binding.buttonSetupCancel.setOnClickListener { onCancelButtonClicked() }
        binding.buttonSetupNext.setOnClickListener { onNextButtonClicked() }

        // Show the screen selected by the view model
        viewModel.observeScreenIndex(this) { selectScreen(it) }
    }

    /**
     * At index 0 back does nothing here; past it, back behaves exactly like the Cancel button.
     */
    override fun onBackNavigation() {
        // Navigate back to previous fragment if we're past the first screen
        if (viewModel.currentIndex() > 0) {
            onCancelButtonClicked()
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * This runs on every resume, so setup and screen selection repeat each time the activity
     * returns; without the CONFIG_MODEL extra the whole block is skipped.
     */
    override fun onResume() {
        super.onResume()
        (intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL") as ConfigDeviceModel?)?.let { configModel ->
            viewModel.setup(configModel, hasLocationPermission())
            if (viewModel.screens().isNotEmpty()) {
                // There is one progress segment per screen: with three screens, selectScreen later
                // calls updateProgress with 0, 1 or 2.
                binding.progressSetup.setupSegments(viewModel.screens().size)
                binding.textDeviceName.text = configModel.displayName
                binding.imageDevice.setImageResource(configModel.imageRes)
                selectScreen(viewModel.currentIndex())
            } else {
                finish()
            }
        }
    }

    fun hasLocationPermission(): Boolean {
        // Either coarse or fine location permission is enough to count as granted.
        return hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
               hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun onNextButtonClicked() {
        val fragmentManager = supportFragmentManager

        // Get the current screen from the view model
        val currentScreen = viewModel.currentScreen()

        (fragmentManager.findFragmentByTag(currentScreen?.name) as BaseSetupFragment?)
            ?.let { spaceFragment ->
                AppLogger.debug(this, "onNextButtonClicked() : ${LocalDateTime.now()}")
                // Clearing disposes any apply or discard still pending, so only the latest click
                // can move the flow on.
                disposables.clear()
                disposables.add(
                    spaceFragment
                        .applyChanges()
                        .subscribe({ onNextScreen() }, { throwable: Throwable ->
                            Logger.logThrowable("QuickSettingsActivity", "Error during configuration", throwable)
                        })
                )
            }
    }

    fun onCancelButtonClicked() {
        val fragmentManager = supportFragmentManager

        // Get the current screen from the view model
        val currentScreen = viewModel.currentScreen()

        // This finds the fragment by the tag that selectScreen gave it in its replace call.
        val spaceFragment = fragmentManager.findFragmentByTag(currentScreen?.name) as BaseSetupFragment

        disposables.clear()
        // A successful discard steps the view model back one screen; errors are only logged and
        // leave the current screen in place.
        disposables.add(spaceFragment.discardChanges().subscribe({ onCancelSetupFlow() }, { throwable: Throwable ->
            Logger.logThrowable("QuickSettingsActivity", "Error during cancel", throwable)
        }))
    }

    private fun onNextScreen() {
        // On the last screen a successful apply ends the activity instead of advancing.
        if (viewModel.isLastScreen()) {
            finish()
        } else {
            AppLogger.debug(viewModel, "onNextScreen() : ${LocalDateTime.now()}")
            viewModel.nextScreen()
        }
    }

    private fun onCancelSetupFlow() {
        viewModel.previousScreen()
    }

    /**
     * Selects and displays a QuickSettingsScreen by index.
     *
     * @param screenIndex Index of the screen to select
     */
    private fun selectScreen(screenIndex: Int) {
        // Control cancel button visibility
        binding.buttonSetupCancel.visibility = if (screenIndex > 0) View.VISIBLE else View.GONE

        // Get screen to display
        val screen = viewModel.screenAt(screenIndex) ?: return

        // Use FragmentManager transaction
        val transaction = supportFragmentManager.beginTransaction()

        // Reuse the fragment if it already exists
        val fragment = supportFragmentManager.findFragmentByTag(screen.name)
            ?.also {
                // A fragment is already found by tag when the same index is selected again, for
                // example by onResume.
                Logger.debug("QuickSettingsActivity", "selectScreen() : Reusing existing fragment for $screen")
            }
            // Create new fragment only if it doesn't already exist
            ?: QuickSettingsFactory.factory.create(screen)
                    .also {
                        Logger.debug("QuickSettingsActivity", "selectScreen() : Created new fragment for $screen")
                    }

        // Update progress bar
        binding.progressSetup.updateProgress(screenIndex)

        // Pass the activity extras to the fragment
        fragment.arguments = intent.extras

        // Failures of the transaction are logged
        try {
            // The screen name used as the tag here is what onNextButtonClicked and
            // onCancelButtonClicked later look up.
            transaction.replace(R.id.fragment_setup_holder, fragment, screen.name)
            transaction.commit()
        } catch (e: Exception) {
            // Catching here keeps the activity running if the commit throws, for example after its
            // state has been saved; the previously shown fragment stays.
            Logger.logError("QuickSettingsActivity", "selectScreen() transaction failed", e)
        }
    }

    companion object
}
