/*
 * Shows a confirmation screen for deleting the current page, reusing the generic success/failure
 * screen. initViews sets the warning icon, title, message and yes/no labels, both on creation and
 * on each new intent. The answer goes back as the activity result: RESULT_OK for the right "yes"
 * button and RESULT_CANCELED for cancel. Event tracking is turned off, and no device model or
 * error id is supplied.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pageConfigurations;

import android.content.Intent;
import android.os.Bundle;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.screens.generic.successfailure.SuccessFailureGenericActivity;

/**
 * Popup asking the user to confirm the deletion of the current screen
 */
public class PagesConfigurationsDeleteScreenPopup extends SuccessFailureGenericActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent ignores the intent itself and only rebuilds the texts and icon.
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        initViews();
    }

    public void onLoadingStarted() {

    }

    public void onLoadingFinished() {

    }

    /**
     * The popup has no try-again button; only "yes" and "no" answer it.
     */
    @Override
    public void onTryAgainClicked() {
    }

    public void initViews() {
        setIcon(R.drawable.ic_warning_white_24dp);
        setTitle2(getString(R.string.product_menu_pages_configurations_display_screen_delete_title));
        setMessage2(getString(R.string.product_menu_pages_configurations_display_screen_delete_message));
        // The right button ("yes") maps to onRightDownClicked, and the left ("no") maps to
        // onCancelClicked.
        setRightButtonText(R.string.generic_button_yes);
        setLeftButtonText(R.string.generic_button_no);
    }

    @Override
    public boolean shouldTrackEvents() {
        // Keeps this confirmation out of the generic screen's event tracking.
        return false;
    }

    @Override
    public ConfigDeviceModel getDeviceModel() {
        return null;
    }

    @Override
    public String getErrorId() {
        return null;
    }

    @Override
    public void onCancelClicked() {
        this.setResult(RESULT_CANCELED);
        this.finish();
    }

    @Override
    public void onRightDownClicked() {
        // The pages activity deletes the page only on this RESULT_OK.
        this.setResult(RESULT_OK);
        this.finish();
    }
}
