/*
 * Every method is a command with no result; the presenter calls these to update the screen or
 * leave it.
 */
package unnamed;

import android.os.Bundle;

import dec.geo.sdk.generic.exceptions.CustomException;

/**
 * The pairing scan screen as its presenter drives it: progress texts, the low-battery warning, the
 * pairing result and the ways out of the screen.
 */
public interface PairingScanView {

    void dismissProgress();

    void displayTitle(String title);

    void displayStatus(String status_code);

    void displayMessage(String step);

    void navigateBack();

    void showLowBattery();

    void onPairingSuccess(Bundle outputBundle);

    /**
     * Carries whether the attempt was a retry, along with the CustomException the presenter passes
     * for the failure.
     */
    void onPairingFailure(boolean isRetry, CustomException e);

    void navigateToSelectProduct();

    void navigateToHome();

    void notifyApplication();

    /**
     * The device is connected: the screen shows it while the settings are read.
     */
    void showWaiting();
}
