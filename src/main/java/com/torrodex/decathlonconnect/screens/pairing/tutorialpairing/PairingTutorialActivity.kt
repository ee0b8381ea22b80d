/*
 * Runs the pairing tutorial for one device family. The launching intent gives the family and
 * whether this is a setup upgrade, and the injected view model builds the instruction fragment
 * that this activity hosts. The footer button and the back key both advance the tutorial through
 * the view model. The view model answers with view states that open the pairing screen with
 * success extras, open a failure screen, or close this one.
 */
package com.torrodex.decathlonconnect.screens.pairing.tutorialpairing

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily
import com.torrodex.decathlonconnect.screens.pairing.successfailure.FailurePairingImplActivity
import com.torrodex.decathlonconnect.screens.pairing.successfailure.PairingFailureActivity
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingActivity
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialViewModel.ViewState
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.fragments.BaseInstructionFragment
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import unnamed.AppLogger
import unnamed.BaseActivity
import unnamed.FirebaseAnalyticsManager
import unnamed.FooterButtonFragment
import unnamed.ActivityPairingTutorialBinding

class PairingTutorialActivity : BaseActivity() {
    /**
     * Built on first access, which is the setContentView call in onCreate; this lazy mode takes no
     * lock.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPairingTutorialBinding.inflate(layoutInflater)
    }

    @Inject
    internal lateinit var viewModel: PairingTutorialViewModel

    @Inject
    internal lateinit var viewModelFactory: FirebaseAnalyticsManager

    companion object {
        private const val EXTRA_CONFIG_FAMILY = "com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY"
        private const val SETUP_UPGRADE = "com.torrodex.decathlonconnect.extra.SETUP_UPGRADE"
        /**
         * The only public key of the three; it carries the view model's custom exception to either
         * failure screen.
         */
        const val EXTRA_CUSTOM_EXCEPTION = "com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION"
    }

    private fun handleIntent(intent: Intent) {
        // The family extra is required: a missing or differently typed extra fails this cast.
        val family = intent.getSerializableExtra(EXTRA_CONFIG_FAMILY) as ConfigDeviceScanFamily
        val isSetupUpgrade = intent.getBooleanExtra(SETUP_UPGRADE, false)
        val fragment: Fragment = viewModel.createFragment(family, isSetupUpgrade)
        // A setup upgrade hides the back button.
        setBackButtonVisible(!isSetupUpgrade)
        viewModel.setFamily(family)
        showFragment(fragment)
    }

    /**
     * Back does not leave the screen; like the footer button, it moves the tutorial to its next
     * step.
     */
    override fun handleBackPressed() {
        viewModel.onNextStep()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (application as DecathlonConnectApplication).appComponent().inject(this)
        handleIntent(intent)
        viewModel.observeViewState(this) { viewState: ViewState ->
            when (viewState) {
                ViewState.IDLE -> AppLogger.debug(this@PairingTutorialActivity, "View is IDLE")
                // The success extras and the finish flag are read from the view model when this
                // state arrives.
                ViewState.PAIRING_SUCCESS -> startSuccessActivity(
                    viewModel.successBundle,
                    viewModel.isFinishAfterSuccess
                )
                ViewState.PAIRING_ERROR -> startFailureActivity()
                ViewState.FINISHED -> finish()
                else -> {
                }
            }
        }
    }

    override fun onDestroy() {
        // The view model is this screen's own: its scale search ends with the screen.
        viewModel.onCleared()
        super.onDestroy()
    }

    /**
     * A new intent sent to a running instance rebuilds the fragment and the family from its
     * extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun showFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        (fragment as BaseInstructionFragment).attachViewModel(viewModel)
        fragmentTransaction.replace(binding.fragmentContainer.id, fragment)
        // Template for button if required
        if (fragment is FooterButtonFragment) {
            val button = binding.nextStepButton
            button.visibility = View.VISIBLE
            button.setOnClickListener { viewModel.onNextStep() }
        }
        fragmentTransaction.commit()
    }

    fun startFailureActivity() {
        // SCALE700 goes to FailurePairingImplActivity and every other family goes to
        // PairingFailureActivity; both get the family, and the custom exception when there is one.
        val intent: Intent = if (viewModel.family === ConfigDeviceScanFamily.SCALE700) {
            Intent(
                this@PairingTutorialActivity,
                FailurePairingImplActivity::class.java
            )
        } else {
            Intent(
                this@PairingTutorialActivity,
                PairingFailureActivity::class.java
            )
        }
        val customException = viewModel.customException
        if (null != customException) {
            intent.putExtra(EXTRA_CUSTOM_EXCEPTION, customException)
        }
        intent.putExtra(EXTRA_CONFIG_FAMILY, viewModel.family)
        startActivity(intent)
    }

    fun startSuccessActivity(successBundle: Bundle?, finishAfterSuccess: Boolean) {
        val intent = Intent(this@PairingTutorialActivity, PairingActivity::class.java)
        if (null != successBundle) {
            intent.putExtras(successBundle)
        }
        startActivity(intent)
        // Without the flag, this screen stays on the back stack under the pairing screen.
        if (finishAfterSuccess) finish()
    }
}
