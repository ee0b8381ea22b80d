/*
 * Callbacks the welcome-screen presenter drives. The show methods fill in the product, title and
 * coach details, and the goTo methods open the next screen; each goTo method is handed the chosen
 * product model so that screen can carry on from it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;

/**
 * The welcome screen shown once a product is chosen: it shows the product and coach details and
 * opens the next pairing step its presenter picks.
 */
public interface PairingThanksView {

    void goToScaleWarning(ConfigDeviceModel configModel);

    void goToBackgroundLocationPermissionExplanation(ConfigDeviceModel configModel);

    void goToLocationPermissionExplanation(ConfigDeviceModel configModel);

    void goToOnMoveTutorial(ConfigDeviceModel configModel);

    void goToPairingTutorial(ConfigDeviceModel configModel);

    void showProductLogo(Drawable imageDrawable);

    void goBack();

    void showWelcomeTitle(String title);

    void showProductMessage(String description);

    void goToHome();

    void showCoachImage(int id);

    void showCoachName(int id);

    void showCoachFunction(int id);
}
