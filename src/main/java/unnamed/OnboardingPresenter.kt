/*
 * Reacts to the onboarding buttons by calling back into the attached OnboardingView. attachView
 * must come first, because every handler does nothing, not even log, while no view is stored.
 */
package unnamed

import com.torrodex.decathlonconnect.log.Logger

/**
 * Onboarding choices: adding a device opens the product selection; having none replaces the pairing buttons with the
 * no-device page. The skip button is only offered while the skip-pairing feature is on.
 */
class OnboardingPresenter {

    private var view: OnboardingView? = null

    fun attachView(view: OnboardingView) {
        this.view = view
        // The flag is read once, at attach, so a flag that turns on later doesn't bring the button
        // back.
        if (!WearableFeatureFlags.skipPairing) {
            view.hideSkipPairingButton()
        }
    }

    fun onAddDeviceClicked() {
        view?.let {
            Logger.debug(it.tag, "add device")
            it.openSelectProduct()
        }
    }

    fun onNoDeviceClicked() {
        view?.let {
            Logger.debug(it.tag, "no device")
            it.hideStartPairingContainer()
            it.showNoDeviceFragment()
        }
    }
}
