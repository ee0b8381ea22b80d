/*
 * Implemented by the screen; the presenter logs each click under tag.
 */
package unnamed

/**
 * The onboarding screen as its presenter drives it.
 */
interface OnboardingView {
    val tag: String

    fun hideSkipPairingButton()

    fun hideStartPairingContainer()

    fun showNoDeviceFragment()

    fun openSelectProduct()
}
