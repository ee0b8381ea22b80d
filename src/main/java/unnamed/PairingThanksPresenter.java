/*
 * Drives the welcome screen that follows the product choice. The screen calls attachView, then
 * loadProduct, which stores the chosen model and pushes its image and name to the view.
 * goToNextStep then reads that stored model to pick the next screen, so loadProduct has to run
 * first. Back is handed straight to the view.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;

/**
 * The welcome screen shown once a product is chosen: shows the product and picks the next pairing
 * step (the scale's warning, the location permission the scan needs, then the product's
 * tutorial).
 */
public class PairingThanksPresenter {

    public final Context context;

    public PairingThanksView view;

    public ConfigDeviceModel configModel;

    public boolean comesFromResetPairing;

    public PairingThanksPresenter(Context context) {
        this.context = context;
    }

    public void attachView(PairingThanksView view) {
        this.view = view;
    }

    /**
     * Shows the chosen product: its picture and its name.
     */
    public void loadProduct(ConfigDeviceModel configModel, boolean comesFromResetPairing) {
        this.configModel = configModel;
        this.comesFromResetPairing = comesFromResetPairing;
        view.showProductLogo(ContextCompat.getDrawable(context, configModel.getImageRes()));
        view.showProductMessage(configModel.getDisplayName(context));
    }

    /**
     * Nothing shown here changes while the screen is away: the product stays as loaded.
     */
    public void onResume() {
    }

    /**
     * The scale goes to its warning screen first; the other products need the location
     * permission for the scan, then show their pairing tutorial (ONmove products their own).
     */
    public void goToNextStep() {
        // The order of the checks matters. A scale goes to its warning even when the location
        // permission is missing. An ONmove product without the permission gets the permission
        // explanation first, and reaches its own tutorial only once the permission is granted and
        // goToNextStep runs again.
        if (configModel.getCategory() == ConfigDeviceCategory.ONSCALE) {
            view.goToScaleWarning(configModel);
        } else if (!LocationPermissionHelper.isGranted(context)) {
            view.goToLocationPermissionExplanation(configModel);
        } else if (configModel.getCategory() == ConfigDeviceCategory.ONMOVE) {
            view.goToOnMoveTutorial(configModel);
        } else {
            view.goToPairingTutorial(configModel);
        }
    }

    public void onBackPressed() {
        view.goBack();
    }
}
