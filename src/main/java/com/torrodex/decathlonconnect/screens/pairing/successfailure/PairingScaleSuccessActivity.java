/*
 * Success popup on SuccessPopupActivity that shows a success icon, a generic success title and the
 * intent's MESSAGE extra as detail, and closes on its own after three seconds. The message is read
 * again and the views rebuilt both on creation and when a new intent reaches the running activity.
 * Continuing ends the screen with RESULT_OK.
 */
package com.torrodex.decathlonconnect.screens.pairing.successfailure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torrodex.decathlonconnect.R;

import unnamed.SuccessPopupActivity;

public class PairingScaleSuccessActivity extends SuccessPopupActivity {

    public String message = "";

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A missing extra sets the message to null, replacing the empty default.
        message = intent.getStringExtra("com.torrodex.decathlonconnect.extra.MESSAGE");
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    public void initViews() {

        setIcon(R.drawable.icon_success);
        setMessageTitle(getResources().getString(R.string.message_generic_success));
        setDetail(message);
        setAutoCloseDelay(3000L);
    }

    @Override
    public void onContinue() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onDismiss() {
    }

    public void onLoadingStopped() {
        // Default : nothing to do
    }

    public void onLoadingStarted() {
        // Default : nothing to do
    }
}
