/*
 * The setup screen's view shows a flow step with its tutorial index. It also toggles the cancel
 * button and progress, ends with a result code, or opens the pairing, connection, home or
 * onboarding screen.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;

/**
 * The setup screen: shows one step of the flow at a time and opens the screens the flow ends on.
 */
public interface SetupView {

    void finishWithResult(int resultCode);

    void showScreen(SetupActivity.SCREEN screen, int tutorialIndex);

    void showNextScreen(SetupActivity.SCREEN nextScreen, int tutorialIndex);

    void showCancelButton();

    void hideCancelButton();

    void showProgress();

    void hideProgress();

    void openPairingSelectProduct();

    void openConnection();

    void openHome();

    void openOnboarding();
}
