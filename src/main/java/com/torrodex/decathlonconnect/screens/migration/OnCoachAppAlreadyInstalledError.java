/*
 * Shows a fixed notice built from the OnCoach compatibility title and description strings, with a
 * single OK button. It returns RESULT_OK to the caller whether it is left through onDetach or the
 * back key. It supplies no device model or error id, and its retry, close and try-again hooks do
 * nothing.
 */
package com.torrodex.decathlonconnect.screens.migration;

import android.os.Bundle;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.screens.generic.successfailure.SuccessFailureGenericActivity;

public class OnCoachAppAlreadyInstalledError extends SuccessFailureGenericActivity {

    @Override
    public void onDetach() {
        // Both exit paths set RESULT_OK before finishing, so the calling screen sees the same
        // outcome either way.
        setResult(RESULT_OK);
        this.finish();
    }

    public void initViews() {
        setTitle2(getResources().getString(R.string.message_compatibility_oncoach_title));
        setMessage2(getResources().getString(R.string.message_compatibility_oncoach_description));
        setRightButtonText(R.string.generic_button_ok);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The texts are set only after the base class has finished its own creation.
        initViews();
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
    public void onRetryDismissed() {

    }

    @Override
    public boolean shouldTrackEvents() {
        return true;
    }

    @Override
    public void onCloseClicked() {

    }

    @Override
    public void onTryAgainClicked() {

    }

}
