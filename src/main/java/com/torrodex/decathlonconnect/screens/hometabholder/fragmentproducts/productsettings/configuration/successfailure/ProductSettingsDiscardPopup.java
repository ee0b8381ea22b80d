package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.successfailure;

import android.content.Intent;
import android.os.Bundle;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.screens.generic.successfailure.SuccessFailureGenericActivity;

/**
 * Product Settings discard popup
 */
public class ProductSettingsDiscardPopup extends SuccessFailureGenericActivity {

    /**
     * On activity creation
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both onCreate and onNewIntent go through handleIntent, so a reused instance redraws the
        // same texts.
        handleIntent(getIntent());
    }

    /**
     * New intent received
     *
     * @param intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    /**
     * Handle intent
     *
     * @param intent
     */
    public final void handleIntent(Intent intent) {
        // The intent is not read: this popup always shows the same discard warning whatever extras
        // it carries.
        initViews();
    }

    /**
     * The popup has no try-again button; only "yes" and "no" answer it.
     */
    @Override
    public void onTryAgainClicked() {
    }

    public void initViews() {
        setIcon(R.drawable.ic_warning_white_24dp);
        setTitle2(getString(R.string.home_product_settings_configuration_discard_title));
        setMessage2(getString(R.string.home_product_settings_configuration_discard_message));
        setRightButtonText(R.string.generic_button_yes);
        setLeftButtonText(R.string.generic_button_no);
    }

    /**
     * On cancel
     */
    @Override
    public void onCancelClicked() {
        // The result must be set before finish to reach the launching activity.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Get configuration device model
     *
     * @return the configuration device model
     */
    @Override
    public ConfigDeviceModel getDeviceModel() {
        // No device model is supplied; the base activity receives null.
        return null;
    }

    /**
     * On confirm - Activity succeeded
     */
    @Override
    public void onRightDownClicked() {
        // RESULT_OK reports that the user accepted, set before finish so the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Get error id
     *
     * @return the error id
     */
    @Override
    public String getErrorId() {
        // No error id for this popup.
        return null;
    }

    /**
     * Should track events
     *
     * @return true if successfailure activity should track events
     */
    @Override
    public boolean shouldTrackEvents() {
        // Event tracking is off for this popup.
        return false;
    }

    /**
     * Pause hook from the generic activity, does nothing here
     */
    public void onGenericPause() {
    }

    /**
     * Stop hook from the generic activity, does nothing here
     */
    public void onGenericStop() {
    }

}
